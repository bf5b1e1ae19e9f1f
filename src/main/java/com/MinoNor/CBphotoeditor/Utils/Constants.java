/*
 * Shared request codes, permission request codes, folder names, and intent-extra or preference key
 * strings.
 */
package com.MinoNor.CBphotoeditor.Utils;

public class Constants {

    /**
     * A compile-time constant, so checks on it are fixed when compiled.
     */
    public final static boolean isProVersion = false;

    /**
     * Not final, unlike the other request codes, so any code can change it at run time, as it can
     * both permission codes.
     */
    public static int REQ_CODE_MY_GALLERY = 333;
    public final static int REQ_CODE_TEXT = 444;
    public final static int REQ_CODE_EDIT_TEXT = 555;
    public final static String FILE_PATH = "PhotolabBlack_Cache";
    public final static String FINAL_FILE_PATH = "Photolab Black";
    public final static String THUMB_PATH = "Thumb";
    public final static String USER_AGENT = "USER_AGENT";
    public final static int count = 8;
    public final static int DEFAULT_INTENT = 108;

    public final static String cropp_path = "cropp_path";
    public final static String text_path = "text_path";
    public final static String edttext_path = "edttext_path";
    public static int READ_WRITE_PERMISSION = 121;
    public static int READ_WRITE_PERMISSION_MYWORKS = 242;

    public final static String firstTimePermission = "firstTimePermission";
}
