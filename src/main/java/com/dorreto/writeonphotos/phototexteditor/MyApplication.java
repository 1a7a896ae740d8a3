package com.dorreto.writeonphotos.phototexteditor;

import android.app.Application;

import com.dorreto.writeonphotos.phototexteditor.util.PreferenceUtils;

/**
 * Application class. The instance is set in onCreate, before any screen or DataOptionTabs loads.
 */
public class MyApplication extends Application {
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        PreferenceUtils.init();
    }
}
