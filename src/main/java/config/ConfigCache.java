/*
 * Opens the private AdConfig preferences once, from the context that the ContextProvider carries,
 * and keeps the handle for ConfigStore to read and write.
 */
package config;

import android.content.Context;
import android.content.SharedPreferences;

import provider.ContextProvider;

/**
 * The remote config as the splash stored it, in the AdConfig preferences of the provided context.
 */
public final class ConfigCache {
    public final SharedPreferences preferences;

    public ConfigCache(ContextProvider contextProvider) {
        preferences = contextProvider.context.getSharedPreferences("AdConfig", Context.MODE_PRIVATE);
    }
}
