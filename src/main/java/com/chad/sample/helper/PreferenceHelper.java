/*
 * Reads and writes typed values in the private preferences file named after the package plus
 * "_preferences". Writes use apply, so reads in this process see them at once while saving to disk
 * happens later. The one-argument getBoolean treats a missing key as false.
 */
package com.chad.sample.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved settings and download flags, in its default shared preferences.
 */
public class PreferenceHelper {
    private SharedPreferences preferences;

    public PreferenceHelper(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
