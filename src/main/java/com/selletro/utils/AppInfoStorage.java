/*
 * Stores whole objects as JSON strings in the private app_info preferences file, one entry per KEY
 * constant, named by that constant's name.
 */
package com.selletro.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

// The app's own settings, each object kept as Gson JSON under its key.
public class AppInfoStorage {
    public enum KEY {
        APP_INFO
    }

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public AppInfoStorage(Context context) {
        preferences = context.getSharedPreferences("app_info", Context.MODE_PRIVATE);
    }

    // Gives an empty object while nothing is stored under the key.
    public <T> T getObject(KEY key, Class<T> clazz) {
        // With the "{}" default, Gson builds an object whose fields hold their defaults. For
        // example, AppInfoBean comes back with jsBundleVersion null, so callers need no null
        // check.
        return gson.fromJson(preferences.getString(key.name(), "{}"), clazz);
    }

    public void putObject(KEY key, Object object, Class clazz) {
        // apply() writes to disk in the background, but getObject sees the new value at once.
        preferences.edit().putString(key.name(), gson.toJson(object, clazz)).apply();
    }
}
