/*
 * Builds and loads Facebook Audience Network ads from fixed placement ids. nativeAds300 adds a
 * banner-style AdView to a given container, and the two interstitial helpers each create and load
 * a new InterstitialAd.
 */
package com.MinoNor.CBphotoeditor.Utils;

import android.content.Context;
import android.widget.LinearLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

public class UtilityAds {

    /**
     * Placement ids passed to the ad classes; only the banner id is public.
     */
    public static final String fb_banner = "fb_banner_placement";
    private static final String fb_native = "fb_native_placement";
    private static final String fb_interstitial = "fb_interstitial_placement";
    private static final String ggl_interstitial = "ggl_interstitial_placement";

    public static boolean isOnline(Context context) {
        return Util.isOnline(context);
    }

    /**
     * Puts a 300x250 ad into the container and loads it.
     */
    public static void nativeAds300(Context context, LinearLayout container) {
        // The native placement id is passed to a banner-style AdView at the 250-pixel rectangle
        // size.
        AdView adView = new AdView(context, fb_native, AdSize.RECTANGLE_HEIGHT_250);
        container.addView(adView);
        adView.loadAd();
    }

    public static void fullScreenAdGgl(Context context) {
        // The ggl placement id also goes to the Facebook InterstitialAd class.
        new InterstitialAd(context, ggl_interstitial).loadAd();
    }

    public static void FbFullAd(Context context) {
        new InterstitialAd(context, fb_interstitial).loadAd();
    }
}
