/*
 * Builds a ConfigCache around the application context, falling back to the given context when
 * getApplicationContext returns null, and keeps it in a final field.
 */
package com.vallerix.videos.android.ads;

import android.content.Context;

import config.ConfigCache;
import provider.ContextProvider;

public final class AdConfigHolder {

    public static AdConfigHolder instance;
    public final ConfigCache configCache;

    public AdConfigHolder(Context context) {
        Context appContext = context.getApplicationContext();
        if (appContext == null)
            appContext = context;
        configCache = new ConfigCache(new ContextProvider(appContext));
    }
}
