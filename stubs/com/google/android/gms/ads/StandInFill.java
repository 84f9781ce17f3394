// Stand-in for the Google Mobile Ads SDK (no served version holds this API): what its loads answer.
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.function.Consumer;

/**
 * With no fill set (the default) every load answers "no fill". Only a test's or a run's own call
 * sets one: native loads then hand an ad with its headline, body, call to action and icon, and
 * full-screen loads an ad whose show reports shown, then dismissed a second later (the user
 * closing it), or a failed show when showFails is set.
 */
public final class StandInFill {
    public static StandInFill current;
    public final String headline;
    public final String body;
    public final String callToAction;
    public final Drawable icon;
    public final boolean showFails;

    public StandInFill(String headline, String body, String callToAction, Drawable icon, boolean showFails) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = icon;
        this.showFails = showFails;
    }

    /** Runs the load's answer on the main thread: filled with the fill set now, else failed with "no fill". */
    public static void answer(Consumer<StandInFill> filled, Consumer<LoadAdError> noFill) {
        StandInFill fill = current;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill == null) {
                noFill.accept(new LoadAdError(3, "No fill."));
            } else {
                filled.accept(fill);
            }
        });
    }

    /** A native ad with this fill's assets. */
    public NativeAd nativeAd() {
        NativeAd.Image image = icon == null ? null : new NativeAd.Image() {
            public Drawable getDrawable() {
                return icon;
            }
        };
        return new NativeAd() {
            public String getHeadline() {
                return headline;
            }

            public String getBody() {
                return body;
            }

            public String getCallToAction() {
                return callToAction;
            }

            public NativeAd.Image getIcon() {
                return image;
            }

            public void destroy() {
            }
        };
    }

    /** Shows a full-screen ad: reports it shown, then dismissed a second later, or a failed show. */
    public void show(FullScreenContentCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        if (showFails) {
            main.post(() -> callback.onAdFailedToShowFullScreenContent(new AdError(0, "The ad could not be shown.")));
        } else {
            main.post(callback::onAdShowedFullScreenContent);
            // Dismissal arrives 1000 ms later on its own, whereas the SDK reports it only when the
            // user closes the ad.
            main.postDelayed(callback::onAdDismissedFullScreenContent, 1000);
        }
    }

}
