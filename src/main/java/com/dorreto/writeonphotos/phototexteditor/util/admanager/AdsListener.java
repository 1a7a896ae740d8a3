package com.dorreto.writeonphotos.phototexteditor.util.admanager;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Callbacks of a native ad request; both do nothing unless overridden.
 */
public class AdsListener {
    public void onAdLoaded(NativeAd nativeAd) {
    }

    public void onAdFailed() {
    }
}
