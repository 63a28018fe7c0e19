// Stand-in for the maker's SDK (com.raldator.zh.bafenyilib), which no registry serves: the app's
// preferences, kept in real SharedPreferences.
package com.raldator.zh.bafenyilib.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

public class PreferenceUtil {

    public static SharedPreferences preferences(String name) {
        return Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return preferences("bfy_preference").getString(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return preferences("bfy_preference").getBoolean(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return preferences("bfy_preference").getInt(key, defValue);
    }

    public static void put(String key, String value) {
        preferences("bfy_preference").edit().putString(key, value).apply();
    }

    public static void put(String key, boolean value) {
        preferences("bfy_preference").edit().putBoolean(key, value).apply();
    }

    public static void put(String key, int value) {
        preferences("bfy_preference").edit().putInt(key, value).apply();
    }
}
