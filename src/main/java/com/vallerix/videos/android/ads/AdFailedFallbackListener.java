/*
 * Handles an AdMob native load failure by falling back to a custom ad, when the CUSTOM_AD_ENABLE
 * config flag is set, inside the container of the AppLovin listener that started the AdMob
 * request. The type field picks the branch. With 0, the stored listener is read as an
 * AppLovinSmallNativeListener and a small custom card is built here. Any other value reads it as
 * an AppLovinMidNativeListener and hands the work to AdHelper.showCustomAd. The small path
 * advances AdHelper.smallCustomAdIndex, a static cursor, so successive failures rotate through the
 * custom ad list.
 */
package com.vallerix.videos.android.ads;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.imageview.ShapeableImageView;
import com.vallerix.videos.android.R;

import java.util.ArrayList;

import config.ConfigStore;

public final class AdFailedFallbackListener extends AdListener {
    /**
     * 0 selects the small branch and every other value selects the mid branch. The value must
     * match the listener's actual class, or the cast in that branch throws ClassCastException.
     */
    public final int type;
    /**
     * The AppLovin listener whose failure began the AdMob request; only its activity and container
     * fields are read here.
     */
    public final MaxNativeAdListener listener;

    public AdFailedFallbackListener(MaxNativeAdListener listener, int type) {
        this.type = type;
        this.listener = listener;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (type) {
            case 0:
                super.onAdFailedToLoad(loadAdError);
                AppLovinSmallNativeListener appLovinSmallNativeListener = (AppLovinSmallNativeListener) listener;
                // The flag is read here and again in the picking condition below. A card appears
                // only when both reads are true and the custom ad list is non-null and non-empty.
                if (ConfigStore.getBoolean(appLovinSmallNativeListener.activity, "CUSTOM_AD_ENABLE")) {
                    Activity activity = appLovinSmallNativeListener.activity;
                    CustomAd customAd;
                    ArrayList customAds;
                    // Pick the next custom ad in rotation, wrapping around at the end of the list
                    if (ConfigStore.getBoolean(activity, "CUSTOM_AD_ENABLE") && (customAds = AdHelper.getCustomAds(activity)) != null && !customAds.isEmpty()) {
                        // smallCustomAdIndex is a static cursor shared across calls, so the list may
                        // have shrunk since the last pick. Resetting once it passes the end keeps
                        // get() in range: with 3 ads the picks run 0, 1, 2, 0, and if the list drops
                        // to 2 while the cursor is at 2, the next pick is 0.
                        if (AdHelper.smallCustomAdIndex > customAds.size() - 1) {
                            AdHelper.smallCustomAdIndex = 0;
                        }
                        customAd = (CustomAd) customAds.get(AdHelper.smallCustomAdIndex);
                        // Incremented after use, so the cursor can end up one past the last index;
                        // the reset check above corrects it on the next pick.
                        AdHelper.smallCustomAdIndex++;
                    } else {
                        customAd = null;
                    }
                    if (customAd != null) {
                        // Inflated with a null parent, so the layout root's own layout attributes
                        // are dropped and the container supplies default params when the card is
                        // added.
                        CardView card = (CardView) activity.getLayoutInflater().inflate(R.layout.ad_custom_native_small, null);
                        TextView title = card.findViewById(R.id.title);
                        TextView description = card.findViewById(R.id.body);
                        ShapeableImageView icon = card.findViewById(R.id.icon);
                        TextView button = card.findViewById(R.id.cta);
                        title.setText(customAd.title);
                        description.setText(customAd.description);
                        // Glide is bound to the application context, so the icon request is not
                        // tied to this activity's lifecycle.
                        Glide.with(activity.getApplicationContext()).load(customAd.icon).into(icon);
                        button.setText(customAd.buttonText);
                        CustomAdClickHandler clickHandler = new CustomAdClickHandler(activity, customAd);
                        FrameLayout container = appLovinSmallNativeListener.container;
                        // The click handler is set on the container rather than the card, so a tap
                        // anywhere in the slot opens the ad link.
                        container.setOnClickListener(clickHandler);
                        // Clearing first leaves the custom card as the slot's only child.
                        container.removeAllViews();
                        container.addView(card);
                    }
                }
                return;
            default:
                // Any non-zero type lands here, and the mid listener is expected.
                super.onAdFailedToLoad(loadAdError);
                AppLovinMidNativeListener appLovinMidNativeListener = (AppLovinMidNativeListener) listener;
                if (ConfigStore.getBoolean(appLovinMidNativeListener.activity, "CUSTOM_AD_ENABLE")) {
                    AdHelper.showCustomAd(appLovinMidNativeListener.activity, appLovinMidNativeListener.container);
                }
                return;
        }
    }
}
