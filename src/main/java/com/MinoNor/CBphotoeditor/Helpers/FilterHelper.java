package com.MinoNor.CBphotoeditor.Helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageToneCurveFilter;

public class FilterHelper {
    private static final String TYPE = "Filters";

    /**
     * Lists Filters/<which>; returns null, not an empty array, when the listing fails.
     */
    public static String[] getFreeFilterList(Context context,String which) {
        String[] sname = null;
        try {
            sname = context.getAssets().list(TYPE + "/" + which);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sname;
    }

    /**
     * Reads the same Filters/<which> folder as getFreeFilterList; the two differ only by name.
     */
    public static String[] getPaidFilterList(Context context,String which) {
        String[] sname = null;
        try {
            sname = context.getAssets().list(TYPE + "/" + which);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sname;
    }

    /**
     * Does the same work as getBitmapWithFilterApplied with the arguments in a different order;
     * the result is a new filtered bitmap.
     */
    public static Bitmap getBitmapThumbs(Context context, Bitmap b, String which, int item) {
        GPUImage mGPUImage = new GPUImage(context);
        mGPUImage.setFilter(getFilterfromFolder(context, which, item));
        return mGPUImage.getBitmapWithFilterApplied(b);
    }

    public static String[] getFilterCategoryList(Context context) {
        String[] sname = null;
        try {
            sname = context.getAssets().list(TYPE);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sname;
    }

    /**
     * Lists the Thumbs folder at the asset root, outside Filters.
     */
    public static String[] getFilterThumbnails(Context context){
        String[] sname = null;
        try{
            sname = context.getAssets().list("Thumbs");
        } catch (IOException e){
            e.printStackTrace();
        }
        return sname;
    }

    public static String[] getFilterList(Context context, String which) {
        String[] sname = null;
        try {
            sname = context.getAssets().list(TYPE + "/" + which);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sname;
    }

    public static Bitmap getBitmapWithFilterApplied(Context context, String which, int item, Bitmap b) {
        GPUImage mGPUImage = new GPUImage(context);
        mGPUImage.setFilter(getFilterfromFolder(context, which, item));
        return mGPUImage.getBitmapWithFilterApplied(b);
    }

    public static Bitmap getBitmapWithNoirFilterApplied(Context context, Bitmap b) {
        GPUImage mGPUImage = new GPUImage(context);
        mGPUImage.setFilter(new GPUImageGrayscaleFilter());
        return mGPUImage.getBitmapWithFilterApplied(b);
    }

    public static Bitmap getBitmapWithSepiaFilterApplied(Context context, Bitmap b) {
        GPUImage mGPUImage = new GPUImage(context);
        mGPUImage.setFilter(new GPUImageSepiaFilter());
        return mGPUImage.getBitmapWithFilterApplied(b);
    }


    /**
     * Turns a category name and listing position into a filter; position must lie within the
     * listing of Filters/<which>, e.g. position 2 in a folder listing a, b, c picks c.
     */
    public static GPUImageFilter getFilterfromFolder(Context context, String which, int position) {
        String sname[] = new String[0];
        try {
            sname = context.getAssets().list(TYPE + "/" + which);
        } catch (IOException e) {
            e.printStackTrace();
        }
        String filterName = sname[position];
        // Only the exact category name "Pro" takes the tone-curve path; its file is read as curve
        // data from the stream rather than decoded as an image.
        if (which.equals("Pro")) {

            GPUImageToneCurveFilter mToneCurve = new GPUImageToneCurveFilter();

            InputStream mSplineFilterIs;
            try {
                mSplineFilterIs = context.getAssets().open(TYPE + "/" + which + "/" + filterName);
            } catch (IOException e) {
                e.printStackTrace();
                mSplineFilterIs = null;
            }
            mToneCurve.setFromCurveFileInputStream(mSplineFilterIs);
            return mToneCurve;
        } else {
            GPUImageLookupFilter mLookupFilter = new GPUImageLookupFilter();
            // try-with-resources closes the stream once the lookup image is decoded; an open
            // failure returns null instead of a filter.
            try (InputStream is = context.getAssets().open(TYPE + "/" + which + "/" + filterName)) {
                mLookupFilter.setBitmap(BitmapFactory.decodeStream(is));
                return mLookupFilter;
            } catch (IOException e) {
                return null;
            }
        }
    }


}
