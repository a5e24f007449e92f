/*
 * A static wrapper over one SharedPreferences file. init opens the file by name, and the boolean
 * getter and putter then read and write it.
 */
package com.seldelix.new_reading_6.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One SharedPreferences file, opened by init before any get or put.
 */
public class SPutils {
    /**
     * Null until init runs, so a get or put before then throws NullPointerException.
     */
    private static SharedPreferences sp;

    public static void init(Context context, String name) {
        sp = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        // apply writes to disk in the background. The new value can be read from memory straight
        // away.
        sp.edit().putBoolean(key, value).apply();
    }
}
