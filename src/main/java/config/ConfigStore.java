/*
 * Each call reaches the preferences through prefs, which builds AdConfigHolder.instance from the
 * given context when it is still null. A read that comes before the application has set the holder
 * therefore still finds the config file.
 */
package config;

import android.content.Context;
import android.content.SharedPreferences;

import com.vallerix.videos.android.ads.AdConfigHolder;

/**
 * Remote config values (ad switches, ad unit lists, links), read and written through the
 * ConfigCache that AdConfigHolder.instance keeps.
 */
public final class ConfigStore {

    private static SharedPreferences prefs(Context context) {
        if (AdConfigHolder.instance == null) {
            AdConfigHolder.instance = new AdConfigHolder(context);
        }
        return AdConfigHolder.instance.configCache.preferences;
    }

    public static boolean getBoolean(Context context, String key) {
        // A missing key reads as false.
        return prefs(context).getBoolean(key, false);
    }

    public static String getString(Context context, String key, String defaultValue) {
        // The caller's default comes back when the key is absent, as when HomeActivity passes its
        // own link string.
        return prefs(context).getString(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }
}
