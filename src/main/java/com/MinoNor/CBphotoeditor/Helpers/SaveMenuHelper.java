/*
 * Returns the three fixed save-menu labels as a new array on each call.
 */
package com.MinoNor.CBphotoeditor.Helpers;

public class SaveMenuHelper {
    public static String[] getSaveMenuItems(){
        return new String[]{
                "Save to Gallery",
                "Join Instagram Community",
                "Like us on Facebook"
        };
    }
}
