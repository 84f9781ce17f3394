package com.vallerix.videos.android.ads;

import android.content.Context;

import config.ConfigCache;
import provider.ContextProvider;

public final class AdConfigHolder {

    public static AdConfigHolder instance;
    public final ConfigCache configCache;

    public AdConfigHolder(Context con) {
        // Falls back to the given context when no application context is available.
        Context appContext = con.getApplicationContext();
        if (appContext == null)
            appContext = con;
        configCache = new ConfigCache(new ContextProvider(appContext));
    }
}
