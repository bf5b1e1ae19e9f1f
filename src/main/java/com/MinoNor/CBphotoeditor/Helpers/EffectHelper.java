/*
 * Supplies the fixed names of the eight adjustment effects and the file names found in the
 * EffectThumbnails asset folder.
 */
package com.MinoNor.CBphotoeditor.Helpers;

import android.content.Context;

import java.io.IOException;

public class EffectHelper {
    public static String[] getEffectsList() {
        return new String[]{
                "Brightness",
                "Contrast",
                "Exposure",
                "Blur",
                "Saturation",
                "Gamma",
                "Sharpness",
                "Vignette"
        };

    }

    public static String[] getEffectThumbnailList(Context context){
        // Starts as an empty array so a failed listing returns no names rather than null.
        String[] sname = new String[0];
        try {
            sname = context.getAssets().list("EffectThumbnails");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sname;
    }
}
