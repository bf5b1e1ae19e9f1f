/*
 * Lists the fonts asset folder and loads a listed font file as a Typeface.
 */
package com.MinoNor.CBphotoeditor.Helpers;

import android.content.Context;
import android.graphics.Typeface;

import java.io.IOException;

public class FontHelper {
    public static String[] getFontList(Context context) {
        String[] sname = new String[0];
        try {
            sname = context.getAssets().list("fonts");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sname;
    }

    public static Typeface getTypeFace(Context context, String name) {
        // name should be an entry from getFontList, since the path is built as fonts/<name>.
        return Typeface.createFromAsset(context.getAssets(), "fonts/" + name);
    }
}
