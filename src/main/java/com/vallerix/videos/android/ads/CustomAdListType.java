/*
 * Subclassing TypeToken records ArrayList<CustomAd> in the class signature, so Gson can parse
 * lists of CustomAd.
 */
package com.vallerix.videos.android.ads;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Keeps the generic type ArrayList<CustomAd> for Gson at runtime.
 */
class CustomAdListType extends TypeToken<ArrayList<CustomAd>> {
    public CustomAdListType() {}
}
