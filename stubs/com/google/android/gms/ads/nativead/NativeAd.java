// Stand-in for the ads SDK's NativeAd (not served; the ad service is not rebuilt): a type only.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public abstract void destroy();
}
