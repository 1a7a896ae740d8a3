/*
 * Static wrapper over the default SharedPreferences for a queue name and a saved quote-list
 * string. init must run before any getter or setter, because preferences stays null until then.
 */
package com.dorreto.writeonphotos.phototexteditor.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.dorreto.writeonphotos.phototexteditor.MyApplication;

public class PreferenceUtils {
    private static SharedPreferences preferences;
    public static final String PLAY_LIST_QUEUE_NAME = "queue_name";

    public static synchronized void init() {
        preferences = PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance());
    }

    public static void setPlayListQueueName(String newName){
        // apply writes asynchronously, so the call returns before the value reaches disk, while
        // reads in this process see it at once.
        preferences.edit().putString(PLAY_LIST_QUEUE_NAME, newName).apply();
    }

    public static String getPlayListQueueName(){
        return preferences.getString(PLAY_LIST_QUEUE_NAME, "");
    }

    private static final String LIST_MY_QUOTE = "list my quote";

    public static void saveLstQuote(String s){
        preferences.edit().putString(LIST_MY_QUOTE, s).apply();
    }

    public static String getLstQuote(){
        return preferences.getString(LIST_MY_QUOTE, "");
    }
}
