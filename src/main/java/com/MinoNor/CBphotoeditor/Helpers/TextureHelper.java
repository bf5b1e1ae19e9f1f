/*
 * Reads texture images from the top level of the Textures asset folder and blends them over photos
 * with GPUImage. A texture is chosen by its position in the folder listing, which each lookup
 * method lists again, so positions from getTextureList stay valid only while the folder contents
 * and order don't change. getTextureBitmap returns the raw texture for callers that choose a blend
 * mode themselves through getBlendFilter. getFilterfromFolder and the two apply methods always use
 * a screen blend, and each apply method builds its own GPUImage, so calls share no state.
 */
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

public class TextureHelper {
    private static final String TYPE = "Textures";

    /**
     * The listing is always of the top-level Textures folder; the result is null if it fails.
     */
    public static String[] getTextureList(Context context, String which) {
        String[] sname = null;
        try {
            sname = context.getAssets().list(TYPE);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sname;
    }


    public static Bitmap getTextureBitmap(Context context, int item) {
        // item must be a valid index into the Textures listing, for example 0 for the first listed
        // file.
        String sname[] = new String[0];
        try {
            sname = context.getAssets().list(TYPE);
        } catch (IOException e) {
            e.printStackTrace();
        }
        String textureName = sname[item];
        // Stays null if the file can't be opened; BitmapFactory also yields null for data it
        // cannot decode.
        Bitmap tempBitmap = null;
        try (InputStream is = context.getAssets().open(TYPE + "/" + textureName)) {
            tempBitmap = BitmapFactory.decodeStream(is);
        } catch (IOException e) {

        }
        return tempBitmap;
    }

    /**
     * Returns a new bitmap with the texture at position item screen-blended over b, as
     * getBitmapWithFilterApplied does.
     */
    public static Bitmap getBitmapThumbs(Context context, Bitmap b, int item) {
        GPUImage mGPUImage = new GPUImage(context);
        mGPUImage.setFilter(getFilterfromFolder(context, item));
        return mGPUImage.getBitmapWithFilterApplied(b);
    }

    /**
     * Maps a mode index to a blend filter, with bitmap as the overlay layer. Indexes 0 to 12 each
     * give a different mode.
     */
    public static GPUImageFilter getBlendFilter(Bitmap bitmap, int item) {

        // Each case creates a new filter instance and gives it the same overlay bitmap.
        switch (item) {
            case 0:
                GPUImageColorBlendFilter mColorBlendFilter = new GPUImageColorBlendFilter();
                mColorBlendFilter.setBitmap(bitmap);
                return mColorBlendFilter;
            case 1:
                GPUImageColorDodgeBlendFilter mColorDodgeBlendFilter = new GPUImageColorDodgeBlendFilter();
                mColorDodgeBlendFilter.setBitmap(bitmap);
                return mColorDodgeBlendFilter;
            case 2:
                GPUImageAlphaBlendFilter mAlphaBlendFilter = new GPUImageAlphaBlendFilter();
                mAlphaBlendFilter.setBitmap(bitmap);
                return mAlphaBlendFilter;
            case 3:
                GPUImageDissolveBlendFilter mDissolveBlendFilter = new GPUImageDissolveBlendFilter();
                mDissolveBlendFilter.setBitmap(bitmap);
                return mDissolveBlendFilter;
            case 4:
                GPUImageExclusionBlendFilter mExclusionBlendFilter = new GPUImageExclusionBlendFilter();
                mExclusionBlendFilter.setBitmap(bitmap);
                return mExclusionBlendFilter;
            case 5:
                GPUImageScreenBlendFilter mScreenBlendFilter = new GPUImageScreenBlendFilter();
                mScreenBlendFilter.setBitmap(bitmap);
                return mScreenBlendFilter;
            case 6:
                GPUImageLightenBlendFilter mLightenBlendFilter = new GPUImageLightenBlendFilter();
                mLightenBlendFilter.setBitmap(bitmap);
                return mLightenBlendFilter;
            case 7:
                GPUImageAddBlendFilter mAddBlendFilter = new GPUImageAddBlendFilter();
                mAddBlendFilter.setBitmap(bitmap);
                return mAddBlendFilter;
            case 8:
                GPUImageDivideBlendFilter mDivideBlendFilter = new GPUImageDivideBlendFilter();
                mDivideBlendFilter.setBitmap(bitmap);
                return mDivideBlendFilter;
            case 9:
                GPUImageOverlayBlendFilter mOverlayBlendFilter = new GPUImageOverlayBlendFilter();
                mOverlayBlendFilter.setBitmap(bitmap);
                return mOverlayBlendFilter;
            case 10:
                GPUImageHardLightBlendFilter mHardLightBlendFilter = new GPUImageHardLightBlendFilter();
                mHardLightBlendFilter.setBitmap(bitmap);
                return mHardLightBlendFilter;
            case 11:
                GPUImageDarkenBlendFilter mDarkenBlendFilter = new GPUImageDarkenBlendFilter();
                mDarkenBlendFilter.setBitmap(bitmap);
                return mDarkenBlendFilter;
            case 12:
                GPUImageDifferenceBlendFilter mDifferenceBlendFilter = new GPUImageDifferenceBlendFilter();
                mDifferenceBlendFilter.setBitmap(bitmap);
                return mDifferenceBlendFilter;
            // Any index outside 0 to 12, such as 13 or -1, falls back to a screen blend, the same
            // mode as case 5.
            default:
                GPUImageScreenBlendFilter mFallbackBlendFilter = new GPUImageScreenBlendFilter();
                mFallbackBlendFilter.setBitmap(bitmap);
                return mFallbackBlendFilter;

        }
    }


    /**
     * Picks the listed texture at position and makes it the overlay of a screen-blend filter; a
     * texture that can't be opened yields null.
     */
    public static GPUImageFilter getFilterfromFolder(Context context, int position) {
        String sname[] = new String[0];
        try {
            sname = context.getAssets().list(TYPE);
        } catch (IOException e) {
            e.printStackTrace();
        }
        String filterName = sname[position];
        GPUImageScreenBlendFilter mScreenBlendFilter = new GPUImageScreenBlendFilter();
        // try-with-resources closes the asset stream once the texture is decoded.
        try (InputStream is = context.getAssets().open(TYPE + "/" + filterName)) {
            mScreenBlendFilter.setBitmap(BitmapFactory.decodeStream(is));
            return mScreenBlendFilter;
        } catch (IOException e) {
            return null;
        }
    }


    /**
     * Combines getFilterfromFolder with a new GPUImage; for position 0 the first listed texture is
     * screen-blended over b and the result is returned as a new bitmap.
     */
    public static Bitmap getBitmapWithFilterApplied(Context context, int position, Bitmap b) {
        GPUImage mGPUImage = new GPUImage(context);
        mGPUImage.setFilter(getFilterfromFolder(context, position));
        return mGPUImage.getBitmapWithFilterApplied(b);
    }

}
