package com.lafonapps.common.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the preference store of the maker's common library, backed by the app's
 * SharedPreferences so that values outlive the activity and the process. It keeps the integers
 * that the app stores.
 */
public class Preferences {
    private static Preferences sharedPreference;
    private final SharedPreferences store;

    private Preferences(Context context) {
        store = context.getSharedPreferences("common_preferences", Context.MODE_PRIVATE);
    }

    public static void setContext(Context context) {
        sharedPreference = new Preferences(context);
    }

    public static Preferences getSharedPreference() {
        return sharedPreference;
    }

    public Object getValue(String key, Object defaultValue) {
        return store.getInt(key, (Integer) defaultValue);
    }

    public void putValue(String key, Object value) {
        store.edit().putInt(key, (Integer) value).apply();
    }
}
