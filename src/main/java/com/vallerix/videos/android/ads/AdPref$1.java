package com.vallerix.videos.android.ads;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Anonymous subclass that keeps the generic type ArrayList<CustomAd> for Gson at runtime.
 */
class AdPref$1 extends TypeToken<ArrayList<CustomAd>> {
    public AdPref$1() {}
}
