// Stand-in for the Google Mobile Ads SDK (no served version holds this API); it serves no ad unless a run sets a StandInFill.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Entry point of the SDK. */
public final class MobileAds {
    /** Reports the (empty) start-up as complete on the main thread. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Completes at once with no adapters started; the SDK starts its mediation adapters before
        // calling back.
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }
}
