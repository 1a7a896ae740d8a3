// Stand-in for the interstitial ad loader: the ad service is not rebuilt, so no ad shows and the
// listener is told at once that it closed, and the flow goes on.
package com.dorreto.writeonphotos.phototexteditor.util.admanager;

import android.app.Activity;

public class InterstitialUtils {
    private static InterstitialUtils instance;

    public static synchronized InterstitialUtils getInstance() {
        if (instance == null) {
            instance = new InterstitialUtils();
        }
        return instance;
    }

    public void showInterstitialAd(Activity activity, AdCloseListener listener) {
        listener.onAdClosed();
    }

    public interface AdCloseListener {
        void onAdClosed();
    }
}
