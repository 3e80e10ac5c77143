package com.milavan.daimaniu.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings in one SharedPreferences file. A key never saved reads -1 as an int and null
 * as a String.
 */
public class PreferencesHelper {

    private static final String PREFERENCES_NAME = "daimaniu";

    private final SharedPreferences mPreferences;

    public PreferencesHelper() {
        mPreferences = DaimaniuApplication.getContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public int getIntConfig(String key) {
        return mPreferences.getInt(key, -1);
    }

    public String getStringConfig(String key) {
        return mPreferences.getString(key, null);
    }

    public void saveConfig(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    public void saveConfig(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    public void removeConfig(String key) {
        mPreferences.edit().remove(key).apply();
    }
}
