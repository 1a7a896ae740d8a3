// Stand-in for the native ad loader: the ad service is not rebuilt, so every request ends as a real
// one does when no ad can be had.
package com.dorreto.writeonphotos.phototexteditor.util.admanager;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public class NativeAdsUtils {

    /**
     * Reports onAdFailed on the main thread, after the caller has returned, and returns no ad.
     */
    public static NativeAd addLargeNativeAd(Activity activity, ViewGroup container, String adUnitId, AdsListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onAdFailed);
        return null;
    }

    public static NativeAd addSmallNativeAd(Activity activity, ViewGroup container, String adUnitId, AdsListener listener) {
        return addLargeNativeAd(activity, container, adUnitId, listener);
    }

    public static void destroy(NativeAd nativeAd) {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    /**
     * No ad is ever loaded, so there is nothing to show in the view.
     */
    public static void populateUnifiedNativeAdView(NativeAd nativeAd, NativeAdView adView) {
    }
}
