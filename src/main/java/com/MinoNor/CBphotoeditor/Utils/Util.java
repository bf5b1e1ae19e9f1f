/*
 * Static helpers that save a bitmap to external storage, read and write boolean preferences, check
 * connectivity, pick a dialog theme and pin an intent to one app package. savePicture writes into
 * a per-package folder under Android/data, or into a fixed fallback folder, and then passes the
 * file to refreshGallery. refreshGallery forwards it to the application object. Both preference
 * helpers use one preference file named after the package. The static mutable fields are shared by
 * the whole process.
 */
package com.MinoNor.CBphotoeditor.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.ContextThemeWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class Util {

    public static final String Category_name = "Image";
    public static final int REQ_CODE_SETTING = 222;
    public static final String CAMERA_IMAGE_FOLDER = "Android/data/Image";

    public static final String COLOR_DEFAULT_LOADER = "#ffffff";
    /**
     * A static reference, so the bitmap stays reachable until this field is reassigned.
     */
    public static Bitmap save_bitmap;
    public static boolean check_camera = true;
    public static String Android_Data = "Android/data/";
    public static boolean checkcamera = true;

    /**
     * Returns a value in [minValue, maxValue], each equally often. Example with 1..3: the raw
     * value lies in [1, 4) and is rounded down to 1-3.
     */
    public static int random(int minValue, int maxValue) {
        int numberRandom = (int) Math.floor(minValue + Math.random() * (maxValue - minValue + 1));
        return (numberRandom >= maxValue) ? maxValue : numberRandom;
    }

    /**
     * On Honeycomb (API 11) and later, wraps the activity in the Holo light dialog theme without
     * an action bar; on older versions, in the light theme without a title bar.
     */
    public static ContextThemeWrapper GetDialogContext(Activity act) {

        ContextThemeWrapper ctw;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ctw = new ContextThemeWrapper(act, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
        } else {
            ctw = new ContextThemeWrapper(act, android.R.style.Theme_Light_NoTitleBar);
        }

        return ctw;
    }

    /**
     * Walks the activities that can handle the intent, in resolver order, and pins the intent to
     * the first one whose lowercased package starts with the prefix. The prefix is not lowercased,
     * so it must be lowercase to match. With no match, the intent is left unchanged.
     */
    public static void filterByPackageName(Context context, Intent baseIntent, String prefix) {
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> activityList = pm.queryIntentActivities(baseIntent, 0);
        for (ResolveInfo rInfo : activityList) {
            Log.e("packageName:", rInfo.activityInfo.packageName.toLowerCase() + "");
            if (rInfo.activityInfo.packageName.toLowerCase().startsWith(prefix)) {
                baseIntent.setPackage(rInfo.activityInfo.packageName);
                return;
            }
        }
    }

    /**
     * Returns the saved file's path, or null if no folder can be made or writing fails. "jpg" is
     * saved as JPEG; any other extension is saved as PNG, so "webp" gives PNG data in name.webp.
     * PNG is lossless, so it ignores the quality value.
     */
    public static String savePicture(Context a_context, Bitmap a_bitmap, String a_strFileName, int a_nQuality, String a_strExtension) {

        File dirImages = null;
        File myDir = Environment.getExternalStorageDirectory();
        dirImages = new File(myDir.getAbsolutePath() + "/" + Android_Data + a_context.getPackageName());

        boolean isSDPresent = true;
        if (!dirImages.exists()) {
            // If the package folder cannot be created, the code falls back to the fixed
            // Android/data/Image folder.
            isSDPresent = dirImages.mkdirs();
            if (isSDPresent == false) {
                Log.e("savePicture", dirImages + " not success");
                dirImages = new File(myDir, CAMERA_IMAGE_FOLDER);

                // an already existing fallback folder counts as usable
                isSDPresent = dirImages.exists() || dirImages.mkdirs();
            }
        }
        if (isSDPresent) {
            Log.e("savePicture", dirImages + " is success");

            File file = new File(dirImages, a_strFileName + "." + a_strExtension);
            try {
                // The return value is ignored, and FileOutputStream truncates an existing file, so
                // saving under the same name overwrites.
                file.createNewFile();
                FileOutputStream fos = new FileOutputStream(file);
                try {
                    if (a_strExtension.equalsIgnoreCase("png")) {
                        a_bitmap.compress(Bitmap.CompressFormat.PNG, a_nQuality, fos);
                    } else if (a_strExtension.equalsIgnoreCase("jpg")) {
                        a_bitmap.compress(Bitmap.CompressFormat.JPEG, a_nQuality, fos);
                    } else {
                        a_bitmap.compress(Bitmap.CompressFormat.PNG, a_nQuality, fos);
                    }
                    fos.close();
                    // Runs after close, so the file is complete when the refresh sees it.
                    refreshGallery(a_context, file);
                } catch (Exception e) {
                    Log.e("savePicture", "cannot save picture");
                    fos.close();
                    return null;
                }
            } catch (IOException e) {
                Log.e("savePicture", "cannot save picture");
                return null;
            }
            return file.toString();
        } else {
            Log.e("savePicture", dirImages + " not success");
            return null;
        }
    }

    /**
     * The cast throws if the application object is not MyApplication; that exception, like any
     * other thrown by the refresh, is swallowed, and the refresh is then skipped without notice.
     */
    public static void refreshGallery(Context a_context, File a_file) {
        try {

            MyApplication app = (MyApplication) a_context.getApplicationContext();
            app.refreshGallery(a_file);

        } catch (Exception e) {

        }
    }

    /**
     * The third argument is returned when the key is absent; a null one throws when it is unboxed.
     */
    public static boolean getPref(Context a_context, String a_strPrefName, Boolean a_bisNotify) {
        SharedPreferences sharedPreference = a_context.getSharedPreferences(a_context.getPackageName(), 0);
        return sharedPreference.getBoolean(a_strPrefName, a_bisNotify);
    }

    /**
     * apply() writes to disk in the background, but getPref sees the new value at once from
     * memory. A null value throws while unboxing, and the exception is caught and printed.
     */
    public static void setPref(Context a_context, String a_strPrefName, Boolean a_bIsNoti) {
        try {
            SharedPreferences sharedPreference = a_context.getSharedPreferences(a_context.getPackageName(), 0);
            SharedPreferences.Editor editor = sharedPreference.edit();
            editor.putBoolean(a_strPrefName, a_bIsNoti);
            editor.apply();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void refreshdeleteGallery(Context a_context, File a_file) {
        try {
            MyApplication app = (MyApplication) a_context.getApplicationContext();
            app.refreshdeleteGallery(a_file);
        } catch (Exception e) {

        }
    }

    /**
     * A network that is still connecting counts as online. With no active network,
     * getActiveNetworkInfo returns null and the method returns false.
     */
    public static boolean isOnline(Context c) {
        ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }
}
