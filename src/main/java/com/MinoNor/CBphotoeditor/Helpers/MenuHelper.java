/*
 * Provides the four fixed main-menu labels and the file names in the MenuThumbnails asset folder,
 * which come back as an empty array when listing fails.
 */
package com.MinoNor.CBphotoeditor.Helpers;

import android.content.Context;

import java.io.IOException;

public class MenuHelper {

    public static String[] getMenuThumbnails(Context context){
        String[] sname =  new String[0];
        try {
            sname = context.getAssets().list("MenuThumbnails");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sname;
    }

    public static String[] getMenuList() {
        return new String[]{
                "Manual Adjustments",
                "Monochromatic Filters",
                "Textures",
                "Frames"
        };
    }
}
