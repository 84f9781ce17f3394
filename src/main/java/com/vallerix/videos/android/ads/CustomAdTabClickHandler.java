/*
 * Opens a custom ad's link in a Custom Tab on click, behaving the same way as
 * CustomAdClickHandler.
 */
package com.vallerix.videos.android.ads;

import android.app.Activity;
import android.net.Uri;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;

public final class CustomAdTabClickHandler implements View.OnClickListener {
    public final Activity activity;
    public final CustomAd ad;

    public CustomAdTabClickHandler(Activity activity, CustomAd customAd) {
        this.activity = activity;
        this.ad = customAd;
    }

    @Override
    public final void onClick(View view) {
        // Failures to launch the link are caught and printed rather than thrown out of the click
        // callback, so a bad link only leaves the tap without effect.
        try {
            new CustomTabsIntent.Builder().build().launchUrl(activity, Uri.parse(ad.link));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
