/*
 * Reads and writes single values in one private preference file named "radio", which is reopened
 * by name from the given context on each call.
 */
package com.lorvelor.radio.Preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored values. A missing string reads as null, a missing int as 0.
 */
public class Units {

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("radio", Context.MODE_PRIVATE);
    }

    public static String getStringPreference(Context context, String key) {
        return preferences(context).getString(key, null);
    }

    public static void saveStringPreference(Context context, String key, String value) {
        // apply updates the in-memory values at once and writes to disk later, so a read right
        // after sees the new value.
        preferences(context).edit().putString(key, value).apply();
    }

    public static int getIntPreference(Context context, String key) {
        return preferences(context).getInt(key, 0);
    }

    public static void saveIntPreference(Context context, String key, int value) {
        preferences(context).edit().putInt(key, value).apply();
    }
}
