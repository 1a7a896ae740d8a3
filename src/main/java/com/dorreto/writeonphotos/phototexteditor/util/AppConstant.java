/*
 * Central string constants for ad unit ids, sharing-target package names, the provider authority
 * and the app's output folder and file paths.
 */
package com.dorreto.writeonphotos.phototexteditor.util;

import android.os.Environment;

public class AppConstant {

    public static final String ADMOB_NATIVE_ID_HOME = "YOUR_ADMOB_NATIVE_HOME_ID";
    public static final String ADMOB_NATIVE_ID_SHARE = "YOUR_ADMOB_NATIVE_SHARE_ID";
    public static final String ADMOB_NATIVE_ID_GALLERY = "";
    public static final String ADMOB_NATIVE_TEST = "";

    public static final String ADMOD_INTERSTITIAL_ID = "YOUR_ADMOB_INTERSTITIAL_ID";
    public static final String ID_FACEBOOK = "com.facebook.katan";
    public static final String ID_WHATSAPP = "com.whatsapp";
    public static final String ID_INSTAGRAM = "com.instagram.android";
    public static final String AUTHORITY = "com.dorreto.writeonphotos.phototexteditor.provider";
    public static final String FOLDER_APP = "DorreTo";
    /**
     * Relative form, without the external-storage prefix that FOLDER_PATH uses.
     */
    public static final String PATH_FOLDER_LOCATION = "/Storage/" + FOLDER_APP;
    /**
     * Evaluated once when the class initialises, so this timestamp name stays the same for the
     * whole process rather than changing per save.
     */
    public static final String MAIN_PHOTO = System.currentTimeMillis() + ".png";
    public static final String FOLDER_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + FOLDER_APP;
    /**
     * Same folder as FOLDER_PATH plus the MAIN_PHOTO name; it relies on MAIN_PHOTO being declared
     * above, since static fields initialise in declaration order.
     */
    public static final String MAIN_PHOTO_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + FOLDER_APP + "/" + MAIN_PHOTO;
    public static final String FOLDER_TEMP = "TEMP";
    public static final String GMAIL_FEEDBACK = "";

    public static final String ADMOD_APP_ID = "YOUR_ADMOB_APP_ID";
    public static final String ADMOD_BANNER_ID = "";
    public static final String ADMOD_INTERSTITIAL_TEST = "";
    public static final String ADMOD_BANNER_TEST = "";
}
