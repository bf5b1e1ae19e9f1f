package com.MinoNor.CBphotoeditor.Helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageAddBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageAlphaBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorDodgeBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageDarkenBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageDifferenceBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageDissolveBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageDivideBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageExclusionBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHardLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLightenBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageOverlayBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageScreenBlendFilter;

/**
 * Textures are images in the "Textures" asset folder, blended over the photo with one of several
 * GPUImage blend modes.
 */
public class TextureHelper {
    private static final String TYPE = "Textures";

    public static String[] getTextureList(Context context, String which) {
        // Returns null, not an empty array, if the asset listing throws.
        String[] sname = null;
        try {
            sname = context.getAssets().list(TYPE);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sname;
    }


    /**
     * item indexes the Textures listing, and an out of range value throws
     * ArrayIndexOutOfBoundsException. Returns null when the file cannot be opened.
     */
    public static Bitmap getTextureBitmap(Context context, int item) {
        String sname[] = new String[0];
        try {
            sname = context.getAssets().list(TYPE);
        } catch (IOException e) {
            e.printStackTrace();
        }
        String bitmapTest = sname[item];
        Bitmap tempBitmap = null;
        try (InputStream is = context.getAssets().open(TYPE + "/" + bitmapTest)) {
            tempBitmap = BitmapFactory.decodeStream(is);
        } catch (IOException e) {

        }
        return tempBitmap;
    }

    /**
     * Thumbnails always use the screen blend from getFilterfromFolder, whatever mode
     * getBlendFilter would pick for the same item.
     */
    public static Bitmap getBitmapThumbs(Context context, Bitmap b, int item) {
        GPUImage mGPUImage = new GPUImage(context);
        mGPUImage.setFilter(getFilterfromFolder(context, item));
        return mGPUImage.getBitmapWithFilterApplied(b);
    }

    /**
     * Maps a mode index to a blend filter, with bitmap as the overlay layer. Indexes 0 to 12 each
     * give a different mode. Despite the variable names, only case 2 is an alpha blend.
     */
    public static GPUImageFilter getBlendFilter(Bitmap bitmap, int item) {

        switch (item) {
            case 0:
                GPUImageColorBlendFilter mAlphaBlendFilter0 = new GPUImageColorBlendFilter();
                mAlphaBlendFilter0.setBitmap(bitmap);
                return mAlphaBlendFilter0;
            case 1:
                GPUImageColorDodgeBlendFilter mAlphaBlendFilter1 = new GPUImageColorDodgeBlendFilter();
                mAlphaBlendFilter1.setBitmap(bitmap);
                return mAlphaBlendFilter1;
            case 2:
                GPUImageAlphaBlendFilter mAlphaBlendFilter2 = new GPUImageAlphaBlendFilter();
                mAlphaBlendFilter2.setBitmap(bitmap);
                return mAlphaBlendFilter2;
            case 3:
                GPUImageDissolveBlendFilter mAlphaBlendFilter3 = new GPUImageDissolveBlendFilter();
                mAlphaBlendFilter3.setBitmap(bitmap);
                return mAlphaBlendFilter3;
            case 4:
                GPUImageExclusionBlendFilter mAlphaBlendFilter4 = new GPUImageExclusionBlendFilter();
                mAlphaBlendFilter4.setBitmap(bitmap);
                return mAlphaBlendFilter4;
            case 5:
                GPUImageScreenBlendFilter mAlphaBlendFilter5 = new GPUImageScreenBlendFilter();
                mAlphaBlendFilter5.setBitmap(bitmap);
                return mAlphaBlendFilter5;
            case 6:
                GPUImageLightenBlendFilter mAlphaBlendFilter6 = new GPUImageLightenBlendFilter();
                mAlphaBlendFilter6.setBitmap(bitmap);
                return mAlphaBlendFilter6;
            case 7:
                GPUImageAddBlendFilter mAlphaBlendFilter7 = new GPUImageAddBlendFilter();
                mAlphaBlendFilter7.setBitmap(bitmap);
                return mAlphaBlendFilter7;
            case 8:
                GPUImageDivideBlendFilter mAlphaBlendFilter8 = new GPUImageDivideBlendFilter();
                mAlphaBlendFilter8.setBitmap(bitmap);
                return mAlphaBlendFilter8;
            case 9:
                GPUImageOverlayBlendFilter mAlphaBlendFilter9 = new GPUImageOverlayBlendFilter();
                mAlphaBlendFilter9.setBitmap(bitmap);
                return mAlphaBlendFilter9;
            case 10:
                GPUImageHardLightBlendFilter mAlphaBlendFilter10 = new GPUImageHardLightBlendFilter();
                mAlphaBlendFilter10.setBitmap(bitmap);
                return mAlphaBlendFilter10;
            case 11:
                GPUImageDarkenBlendFilter mAlphaBlendFilter11 = new GPUImageDarkenBlendFilter();
                mAlphaBlendFilter11.setBitmap(bitmap);
                return mAlphaBlendFilter11;
            case 12:
                GPUImageDifferenceBlendFilter mAlphaBlendFilter12 = new GPUImageDifferenceBlendFilter();
                mAlphaBlendFilter12.setBitmap(bitmap);
                return mAlphaBlendFilter12;
            // Any other item, including negative values, falls back to the screen blend that case
            // 5 also gives.
            default:
                GPUImageScreenBlendFilter mAlphaBlendFilter = new GPUImageScreenBlendFilter();
                mAlphaBlendFilter.setBitmap(bitmap);
                return mAlphaBlendFilter;

        }
    }


    /**
     * position indexes the Textures listing, and the texture is always applied with a screen
     * blend. Returns null when the file cannot be opened.
     */
    public static GPUImageFilter getFilterfromFolder(Context context, int position) {
        // An empty start means a failed listing surfaces as an index exception when sname is
        // indexed.
        String sname[] = new String[0];
        try {
            sname = context.getAssets().list(TYPE);
        } catch (IOException e) {
            e.printStackTrace();
        }
        String filterName = sname[position];
        GPUImageScreenBlendFilter mAlphaBlendFilter = new GPUImageScreenBlendFilter();
        try (InputStream is = context.getAssets().open(TYPE + "/" + filterName)) {
            mAlphaBlendFilter.setBitmap(BitmapFactory.decodeStream(is));
            return mAlphaBlendFilter;
        } catch (IOException e) {
            return null;
        }
    }


    /**
     * Applies the screen-blended texture at position to b, using a new GPUImage on each call.
     */
    public static Bitmap getBitmapWithFilterApplied(Context context, int position, Bitmap b) {
        GPUImage mGPUImage = new GPUImage(context);
        mGPUImage.setFilter(getFilterfromFolder(context, position));
        return mGPUImage.getBitmapWithFilterApplied(b);
    }

}
