/*
 * Builds frame overlays from images at the top level of the Frames asset folder. A position in the
 * getFrameList listing selects an image, which becomes the overlay of an alpha-blend filter
 * applied to a bitmap through a new GPUImage.
 */
package com.MinoNor.CBphotoeditor.Helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageAlphaBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

public class FrameHelper {
    private static final String TYPE = "Frames";

    /**
     * Returns null, not an empty array, if the listing fails.
     */
    public static String[] getFrameList(Context context) {
        String[] sname = null;
        try {
            sname = context.getAssets().list(TYPE);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sname;
    }

    public static Bitmap getBitmapThumbs(Context context, Bitmap b, int item) {
        GPUImage mGPUImage = new GPUImage(context);
        mGPUImage.setFilter(getFilterfromFolder(context, item));
        return mGPUImage.getBitmapWithFilterApplied(b);
    }

    /**
     * Lists the subfolder Frames/<which>, unlike getFrameList, which lists the top level that
     * getFilterfromFolder indexes.
     */
    public static String[] getFilterList(Context context, String which) {
        String[] sname = null;
        try {
            sname = context.getAssets().list(TYPE + "/" + which);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sname;
    }

    public static GPUImageFilter getFilterfromFolder(Context context, int position) {
        String sname[] = new String[0];
        try {
            sname = context.getAssets().list(TYPE);
        } catch (IOException e) {
            e.printStackTrace();
        }
        String filterName = sname[position];
        GPUImageAlphaBlendFilter mAlphaBlendFilter = new GPUImageAlphaBlendFilter();
        // The stream closes after decoding; if the image can't be opened the method returns null.
        try (InputStream is = context.getAssets().open(TYPE + "/" + filterName)) {
            mAlphaBlendFilter.setBitmap(BitmapFactory.decodeStream(is));
            return mAlphaBlendFilter;
        } catch (IOException e) {
            return null;
        }
    }
}
