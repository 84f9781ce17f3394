/*
 * Each time the application is created, it counts the start and sets the shared AdConfigHolder
 * before any screen reads config. It then starts Mobile Ads, and AppLovin with the MAX mediation
 * provider and the applovin_sdk_key string. Last, it creates the app-open ad manager.
 */
package com.vallerix.videos.android;

import android.app.Application;

import com.applovin.sdk.AppLovinMediationProvider;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.google.android.gms.ads.MobileAds;
import com.vallerix.videos.android.ads.AdConfigHolder;
import com.vallerix.videos.android.ads.AppOpenManager;

import app.ui.AdInitListener;
import app.ui.AppLovinInitListener;

/**
 * Keeps the config store and starts the ad SDKs (Mobile Ads, AppLovin MAX) and the app-open ads.
 */
public final class MyApp extends Application {
    // How many times the application was created in this process.
    public static int instanceCount;

    @Override
    public void onCreate() {
        super.onCreate();
        instanceCount++;
        // ConfigStore builds a holder itself when this one is missing, but setting it here gives
        // every reader the same holder from the start.
        AdConfigHolder.instance = new AdConfigHolder(this);
        MobileAds.initialize(this, new AdInitListener());
        AppLovinSdk.getInstance(this).initialize(AppLovinSdkInitializationConfiguration.builder(getString(R.string.applovin_sdk_key), this)
                .setMediationProvider(AppLovinMediationProvider.MAX)
                .build(), new AppLovinInitListener(this));
        new AppOpenManager(this);
    }
}
