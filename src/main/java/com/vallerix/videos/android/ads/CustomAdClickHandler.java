/*
 * Opens a custom ad's link in a Custom Tab when the view it is attached to is tapped.
 */
package com.vallerix.videos.android.ads;

import android.app.Activity;
import android.net.Uri;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;

public final class CustomAdClickHandler implements View.OnClickListener {
    public final Activity activity;
    public final CustomAd ad;

    public CustomAdClickHandler(Activity activity, CustomAd ad) {
        this.activity = activity;
        this.ad = ad;
    }

    @Override
    public final void onClick(View view) {
        // Any exception from parsing or launching, such as no app able to open the URI, is caught
        // and printed, so a bad link makes the tap do nothing.
        try {
            new CustomTabsIntent.Builder().build().launchUrl(activity, Uri.parse(ad.link));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
