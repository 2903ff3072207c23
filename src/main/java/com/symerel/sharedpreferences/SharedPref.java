/*
 * Typed wrappers over the app's default SharedPreferences, reached through App.context, so every
 * caller shares one preference file. Each save opens an editor, puts one value and commits it
 * synchronously; each read returns the stored value or the given default.
 */
package com.symerel.sharedpreferences;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.symerel.App;

public class SharedPref {

    public static void clearCache() {
        SharedPreferences.Editor sp = PreferenceManager.getDefaultSharedPreferences(App.context).edit();
        sp.clear();
        // commit writes before returning and its success flag is ignored; afterwards every key in
        // the default file is gone, including those written by the other classes in this package.
        sp.commit();
    }

    public static String read(String key, String defValue) {
        SharedPreferences sp =
                PreferenceManager.getDefaultSharedPreferences(App.context);
        // Reading a key that was stored as another type, such as one saved as int, makes
        // SharedPreferences throw ClassCastException rather than return the default.
        return sp.getString(key, defValue);
    }

    public static void save(String key, String value) {
        SharedPreferences.Editor sp =
                PreferenceManager.getDefaultSharedPreferences(App.context).edit();
        sp.putString(key, value);
        // Saving again under the same key replaces the old value, whatever its type was.
        sp.commit();
    }

    /*
     * Integer
     */
    public static int read(String key, int defValue) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(App.context);
        // The overload is picked by the type of the default: read(key, 0) calls this int version,
        // while read(key, 0L) calls the long one.
        return sp.getInt(key, defValue);
    }

    public static void save(String key, int value) {
        SharedPreferences.Editor sp = PreferenceManager.getDefaultSharedPreferences(App.context).edit();
        sp.putInt(key, value);
        sp.commit();
    }

    /*
     * Boolean
     */
    public static boolean read(String key, boolean defValue) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(App.context);
        return sp.getBoolean(key, defValue);
    }

    public static void save(String key, boolean value) {
        SharedPreferences.Editor sp = PreferenceManager.getDefaultSharedPreferences(App.context).edit();
        sp.putBoolean(key, value);
        sp.commit();
    }

    /*
     * Long
     */
    public static long read(String key, long defValue) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(App.context);
        return sp.getLong(key, defValue);
    }

    public static void save(String key, long value) {
        SharedPreferences.Editor sp = PreferenceManager.getDefaultSharedPreferences(App.context).edit();
        sp.putLong(key, value);
        sp.commit();
    }

    /*
     * Float
     */
    public static float read(String key, float defValue) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(App.context);
        return sp.getFloat(key, defValue);
    }

    public static void save(String key, float value) {
        SharedPreferences.Editor sp = PreferenceManager.getDefaultSharedPreferences(App.context).edit();
        sp.putFloat(key, value);
        sp.commit();
    }
}
