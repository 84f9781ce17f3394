/*
 * Static helpers that pick ad unit ids from config, load and show native and interstitial ads from
 * AdMob and AppLovin, and render custom ads defined in config. Ids come from JSON arrays in
 * ConfigStore and are handed out round-robin. Each list has its own static index, which carries
 * over across calls and activities. The native loaders first fill the container with a shimmer
 * placeholder, then FB_FIRST decides which network loads, and the listener gets the container to
 * fill. showInterstitial checks AD_STATUS, PREMIUM_USER and a click threshold, shows whichever
 * cached interstitial is ready in FB_FIRST order, and starts loads for later turns.
 */
package com.vallerix.videos.android.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.platform.AdProvider;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.imageview.ShapeableImageView;
import com.vallerix.videos.android.R;
import com.vallerix.videos.android.utils.PreferenceUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import config.ConfigStore;
import json.JsonParser;

public abstract class AdHelper {

    public static int clickCount = 0; // Interstitial request counter
    public static int adMobInterIndex = 0; // Rotation index into the ADMOB_INTER ids
    public static int adMobNativeIndex = 0; // Rotation index into the ADMOB_NATIVE ids
    public static int adMobAppOpenIndex = 0; // Rotation index into the ADMOB_APP_OPEN ids
    public static int fbInterIndex = 0; // Rotation index into the FB_INTER ids
    public static int fbNativeSmallIndex = 0; // Rotation index into the FB_NATIVE_SMALL ids
    public static int fbNativeMidIndex = 0; // Rotation index into the FB_NATIVE_MID ids
    public static int fbAppOpenIndex = 0; // Rotation index into the FB_APP_OPEN ids
    public static int smallCustomAdIndex = 0;

    /**
     * Next position in the custom ad list for showCustomAd. It is wrapped back to 0 before use
     * once it has run past the end of the list.
     */
    public static int customAdIndex = 0;
    /**
     * Parsed CUSTOM_AD list, filled by the first getCustomAds call and reused after that;
     * showCustomAd casts its elements to CustomAd.
     */
    public static ArrayList customAdCache = null;

    /**
     * Cached AdMob interstitial that showInterstitial shows. While it is non-null,
     * loadAdMobInterstitial requests nothing.
     */
    public static InterstitialAd adMobInterstitial;
    /**
     * Set when an AdMob interstitial request goes out. While it is true, loadAdMobInterstitial
     * returns without sending another request.
     */
    public static boolean adMobInterLoading;
    /**
     * Created once by loadAppLovinInterstitial and reused after that; whether it is ready decides
     * if showInterstitial can show it.
     */
    public static MaxInterstitialAd appLovinInterstitial;

    /**
     * Binds an AdMob native ad's headline, call to action, icon and body into the ad view and
     * registers those views with the SDK. The icon view is hidden when the ad has no icon. The
     * body is bound only when the layout contains a body view.
     */
    public static void populateNativeAd(NativeAd nativeAd, NativeAdView adView) {

        TextView headlineView = adView.findViewById(R.id.title);
        TextView bodyView = adView.findViewById(R.id.body);
        TextView ctaView = adView.findViewById(R.id.cta);
        ShapeableImageView icon = adView.findViewById(R.id.icon);

        String headline = nativeAd.getHeadline();
        String body = nativeAd.getBody();
        String cta = nativeAd.getCallToAction();
        NativeAd.Image adIcon = nativeAd.getIcon();

        adView.setCallToActionView(ctaView);
        adView.setHeadlineView(headlineView);

        headlineView.setText(headline);
        ctaView.setText(cta);

        if (adIcon != null) {
            icon.setVisibility(View.VISIBLE);
            icon.setImageDrawable(adIcon.getDrawable());
        } else {
            icon.setVisibility(View.GONE);
        }

        if (bodyView != null) {
            bodyView.setText(body);
            adView.setBodyView(bodyView);
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Shows the next custom ad from config in the container, replacing the container's children.
     * When CUSTOM_AD_ENABLE is false or the list is null or empty, the container is left as it
     * was.
     */
    public static void showCustomAd(Activity activity, FrameLayout container) {
        ArrayList ads;
        CustomAd customAd = null;
        if (ConfigStore.getBoolean(activity, "CUSTOM_AD_ENABLE") && (ads = getCustomAds(activity)) != null && !ads.isEmpty()) {
            // Wraps the rotation before reading. Example: with 2 ads and the index at 2, it resets
            // to 0, shows ads[0] and leaves the index at 1.
            if (customAdIndex > (ads.size() - 1)) {
                customAdIndex = 0;
            }
            customAd = (CustomAd) ads.get(customAdIndex);
            customAdIndex = customAdIndex + 1;
        }
        if (customAd != null) {

            // Inflated without a parent because it is added to the container below, after the old
            // views are removed.
            CardView card = (CardView) activity.getLayoutInflater().inflate(R.layout.ad_custom_native_large, null);

            TextView title = card.findViewById(R.id.title);
            TextView description = card.findViewById(R.id.body);
            ShapeableImageView icon = card.findViewById(R.id.icon);
            ShapeableImageView banner = card.findViewById(R.id.media_view);
            TextView button = card.findViewById(R.id.cta);

            title.setText(customAd.title);
            description.setText(customAd.description);
            // Glide loads the icon and banner sources into the views asynchronously, tied to the
            // application context rather than the activity.
            Glide
                    .with(activity.getApplicationContext())
                    .load(customAd.icon)
                    .into(icon);
            Glide
                    .with(activity.getApplicationContext())
                    .load(customAd.banner)
                    .into(banner);
            button.setText(customAd.buttonText);

            // The click handler built from this ad is set on the container, not on the card.
            container.setOnClickListener(new CustomAdTabClickHandler(activity, customAd));

            container.removeAllViews();
            container.addView(card);

        }
    }

    /**
     * Does the same binding as populateNativeAd and also registers the media view, which has to
     * happen before setNativeAd so the SDK can place the main image or video in it.
     */
    public static void populateNativeAdWithMedia(NativeAd nativeAd, NativeAdView adView) {

        TextView headlineView = adView.findViewById(R.id.title);
        TextView bodyView = adView.findViewById(R.id.body);
        TextView ctaView = adView.findViewById(R.id.cta);
        ShapeableImageView icon = adView.findViewById(R.id.icon);
        MediaView adMedia = adView.findViewById(R.id.media_view);

        String headline = nativeAd.getHeadline();
        String body = nativeAd.getBody();
        String cta = nativeAd.getCallToAction();
        NativeAd.Image adIcon = nativeAd.getIcon();

        adView.setCallToActionView(ctaView);
        adView.setHeadlineView(headlineView);
        adView.setMediaView(adMedia);

        headlineView.setText(headline);
        ctaView.setText(cta);

        if (adIcon != null) {
            icon.setVisibility(View.VISIBLE);
            icon.setImageDrawable(adIcon.getDrawable());
        } else {
            icon.setVisibility(View.GONE);
        }

        if (bodyView != null) {
            bodyView.setText(body);
            adView.setBodyView(bodyView);
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Returns the next AppLovin ad unit id from FB_NATIVE_MID in round-robin order. Unparsable
     * config counts as an empty list. An empty list or a read error yields the fixed fallback id;
     * a read error (an index past a shortened list) also starts the rotation over.
     */
    public static String nextFbNativeMidId(Activity activity) {
        JSONArray ids;
        try {
            ids = new JSONArray(ConfigStore.getString(activity, "FB_NATIVE_MID", "[]"));
        } catch (JSONException e) {
            ids = new JSONArray();
        }
        try {
            int len = ids.length();
            if (len > 0) {
                String adId = ids.getString(AdHelper.fbNativeMidIndex);
                // Example with 3 ids: index 0 returns ids[0] and moves the index to 1; index 2
                // returns ids[2] and, since 3 == 2 + 1, wraps the index to 0.
                if (len == (AdHelper.fbNativeMidIndex + 1)) {
                    AdHelper.fbNativeMidIndex = 0;
                } else {
                    AdHelper.fbNativeMidIndex = AdHelper.fbNativeMidIndex + 1;
                }
                return adId;
            } else {
                return "APPLOVIN_NATIVE_MID_AD_UNIT_ID";
            }
        } catch (JSONException e) {
            AdHelper.fbNativeMidIndex = 0;
            return "APPLOVIN_NATIVE_MID_AD_UNIT_ID";
        }
    }

    /**
     * Same round-robin as nextFbNativeMidId, but over FB_NATIVE_SMALL, with its own index and its
     * own fixed fallback id.
     */
    public static String nextFbNativeSmallId(Activity activity) {
        JSONArray ids;
        try {
            ids = new JSONArray(ConfigStore.getString(activity, "FB_NATIVE_SMALL", "[]"));
        } catch (JSONException e) {
            ids = new JSONArray();
        }
        try {
            int len = ids.length();
            if (len > 0) {
                String adId = ids.getString(AdHelper.fbNativeSmallIndex);
                if (len == (AdHelper.fbNativeSmallIndex + 1)) {
                    AdHelper.fbNativeSmallIndex = 0;
                } else {
                    AdHelper.fbNativeSmallIndex = AdHelper.fbNativeSmallIndex + 1;
                }
                return adId;
            } else {
                return "APPLOVIN_NATIVE_SMALL_AD_UNIT_ID";
            }
        } catch (JSONException e) {
            AdHelper.fbNativeSmallIndex = 0;
            return "APPLOVIN_NATIVE_SMALL_AD_UNIT_ID";
        }
    }

    /**
     * Parses CUSTOM_AD once and caches the result in customAdCache. A missing key caches an empty
     * list, so a value stored later is not seen until the cache is set back to null.
     */
    public static ArrayList getCustomAds(Activity activity) {
        if (customAdCache == null) {
            String raw = ConfigStore.getString(activity, "CUSTOM_AD", null);
            if (raw == null) {
                customAdCache = new ArrayList<>();
            } else {
                // The Type from CustomAdListType tells the parser which list type to build from
                // the raw JSON.
                Type customAdListType = new CustomAdListType().getType();
                customAdCache = (ArrayList) new JsonParser().fromJson(raw, customAdListType);
            }
        }
        return customAdCache;
    }

    /**
     * Round-robin pick from ADMOB_NATIVE, like the other id helpers. With no ids or an
     * out-of-range index it returns "-", and the caller builds its loader with that value.
     */
    public static String nextAdMobNativeId(Activity activity) {
        JSONArray ids;
        try {
            ids = new JSONArray(ConfigStore.getString(activity, "ADMOB_NATIVE", "[]"));
        } catch (JSONException e) {
            ids = new JSONArray();
        }
        try {
            int len = ids.length();
            if (len > 0) {
                String adId = ids.getString(AdHelper.adMobNativeIndex);
                if (len == (AdHelper.adMobNativeIndex + 1)) {
                    AdHelper.adMobNativeIndex = 0;
                } else {
                    AdHelper.adMobNativeIndex = AdHelper.adMobNativeIndex + 1;
                }
                return adId;
            } else {
                return "-";
            }
        } catch (JSONException e) {
            AdHelper.adMobNativeIndex = 0;
            return "-";
        }
    }

    /**
     * Starts one AdMob interstitial request unless an ad is already cached or a request is already
     * out. The result goes to InterstitialLoadCallback.
     */
    public static void loadAdMobInterstitial(Activity activity) {
        if (adMobInterstitial == null && !adMobInterLoading) {
            // Set before anything else, so repeated calls made before the load finishes do not
            // start parallel requests; this method never resets it.
            adMobInterLoading = true;
            // Stays "-" when ADMOB_INTER is empty or unparsable, or when the index is past the
            // end; the request is sent with it anyway.
            String interId = "-";
            JSONArray ids;
            try {
                ids = new JSONArray(ConfigStore.getString(activity, "ADMOB_INTER", "[]"));
            } catch (JSONException e) {
                ids = new JSONArray();
            }
            try {
                int len = ids.length();
                if (len > 0) {
                    interId = ids.getString(AdHelper.adMobInterIndex);
                    if (len == (AdHelper.adMobInterIndex + 1)) {
                        AdHelper.adMobInterIndex = 0;
                    } else {
                        AdHelper.adMobInterIndex = AdHelper.adMobInterIndex + 1;
                    }
                }
            } catch (JSONException e) {
                // An index past a shortened list restarts the rotation, so the next call reads
                // ids[0].
                AdHelper.adMobInterIndex = 0;
            }
            InterstitialAd.load(
                    activity,
                    interId,
                    new AdRequest.Builder().build(),
                    new InterstitialLoadCallback()
            );
        }
    }

    /**
     * Creates the AppLovin interstitial once, with an id rotated from FB_INTER or the fixed
     * fallback id. Because the instance is then reused, the FB_INTER rotation advances only on
     * that first creation.
     */
    public static void loadAppLovinInterstitial(Activity activity) {
        if (appLovinInterstitial == null) {
            String interId = "APPLOVIN_INTER_AD_UNIT_ID";
            JSONArray ids;
            try {
                ids = new JSONArray(ConfigStore.getString(activity, "FB_INTER", "[]"));
            } catch (JSONException e) {
                ids = new JSONArray();
            }
            try {
                int len = ids.length();
                if (len > 0) {
                    interId = ids.getString(AdHelper.fbInterIndex);
                    if (len == (AdHelper.fbInterIndex + 1)) {
                        AdHelper.fbInterIndex = 0;
                    } else {
                        AdHelper.fbInterIndex = AdHelper.fbInterIndex + 1;
                    }
                }
            } catch (JSONException e) {
                AdHelper.fbInterIndex = 0;
            }
            appLovinInterstitial = new MaxInterstitialAd(interId, activity);
            appLovinInterstitial.setListener(new AdProvider(18));
        }
        // Checked for new and reused instances alike, so every call on an ad that is not ready
        // asks it to load.
        if (!appLovinInterstitial.isReady()) {
            appLovinInterstitial.loadAd();
        }
    }

    /**
     * Fills the container with a large native ad. It returns at once for premium users or when
     * AD_STATUS is off. Otherwise it shows a shimmer, then loads from AppLovin when FB_FIRST is
     * set, or from AdMob with AdMobFallbackListener mode 1 as the ad listener.
     */
    public static void loadNativeLarge(Activity activity, FrameLayout container) {
        if (PreferenceUtils.getBoolean(activity, "PREMIUM_USER") || !ConfigStore.getBoolean(activity, "AD_STATUS")) {
            return;
        }
        try {
            ShimmerFrameLayout shimmer = (ShimmerFrameLayout) activity.getLayoutInflater().inflate(R.layout.ad_native_large_shimmer, null);
            // The shimmer replaces any earlier ad, so the container shows a placeholder until a
            // listener fills it.
            container.removeAllViews();
            container.addView(shimmer);
            if (ConfigStore.getBoolean(activity, "FB_FIRST")) {
                Log.e("Applovin Native Mid", "Loading");
                MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(nextFbNativeMidId(activity), activity);
                nativeAdLoader.setNativeAdListener(new AppLovinMidNativeListener(activity, container));
                nativeAdLoader.loadAd();
            } else {
                AdLoader adLoader = new AdLoader.Builder(activity, nextAdMobNativeId(activity))
                        .forNativeAd(new LargeAdLoadedListener(activity, container))
                        .withAdListener(new AdMobFallbackListener(activity, container, 1))
                        .build();
                adLoader.loadAd(new AdRequest.Builder().build());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Small-size twin of loadNativeLarge: the same checks and placeholder, FB_NATIVE_SMALL ids for
     * AppLovin, and mode 0 for the AdMob fallback listener.
     */
    public static void loadNativeSmall(Activity activity, FrameLayout container) {
        if (PreferenceUtils.getBoolean(activity, "PREMIUM_USER") || !ConfigStore.getBoolean(activity, "AD_STATUS")) {
            return;
        }
        try {
            ShimmerFrameLayout shimmer = (ShimmerFrameLayout) activity.getLayoutInflater().inflate(R.layout.ad_native_small_shimmer, null);
            container.removeAllViews();
            container.addView(shimmer);
            if (ConfigStore.getBoolean(activity, "FB_FIRST")) {
                Log.e("Applovin Native Small", "Loading");
                MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(nextFbNativeSmallId(activity), activity);
                nativeAdLoader.setNativeAdListener(new AppLovinSmallNativeListener(activity, container));
                nativeAdLoader.loadAd();
            } else {
                AdLoader adLoader = new AdLoader.Builder(activity, nextAdMobNativeId(activity))
                        .forNativeAd(new SmallNativeAdListener(activity, container))
                        .withAdListener(new AdMobFallbackListener(activity, container, 0))
                        .build();
                adLoader.loadAd(new AdRequest.Builder().build());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts interstitial chances and, on every threshold-th one, shows a cached interstitial in
     * the network order set by FB_FIRST. When nothing is ready it only starts loads, so an ad can
     * appear on a later turn.
     */
    public static void showInterstitial(Activity activity) {
        if (!ConfigStore.getBoolean(activity, "AD_STATUS")) {
            Log.e("showInterstitial", "Inactive Ad Status");
            return;
        }
        if (PreferenceUtils.getBoolean(activity, "PREMIUM_USER")) {
            Log.e("showInterstitial", "User Premium");
            return;
        }
        // Incremented only after both checks pass, so calls from premium users or with ads off are
        // not counted.
        clickCount++;
        // THRESHOLD is read from the SharedPreferences file named after the package, default 3.
        // With 3, calls 1 and 2 return here and call 3 goes on to show.
        int threshold = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).getInt("THRESHOLD", 3);
        if (clickCount % threshold != 0) {
            Log.e("showInterstitial", "Click Threshold not meet");
            return;
        }

        // FB_FIRST order: a ready AppLovin ad is shown. Otherwise a cached AdMob ad is shown and
        // an AppLovin load starts. With neither, both loads start and nothing is shown.
        if (ConfigStore.getBoolean(activity, "FB_FIRST")) {
            if (appLovinInterstitial != null && appLovinInterstitial.isReady()) {
                appLovinInterstitial.showAd();
            } else {
                if (adMobInterstitial != null) {
                    adMobInterstitial.setFullScreenContentCallback(new FullScreenCallback(activity, 0));
                    adMobInterstitial.show(activity);
                    loadAppLovinInterstitial(activity);

                } else {
                    loadAppLovinInterstitial(activity);
                    loadAdMobInterstitial(activity);
                }
            }
        } else {
            // AdMob-first order works like the branch above with the networks swapped; here the
            // AdMob show uses FullScreenCallback mode 1 instead of 0.
            if (adMobInterstitial != null) {
                adMobInterstitial.setFullScreenContentCallback(new FullScreenCallback(activity, 1));
                adMobInterstitial.show(activity);
            } else {
                if (appLovinInterstitial != null && appLovinInterstitial.isReady()) {
                    appLovinInterstitial.showAd();
                    loadAdMobInterstitial(activity);
                } else {
                    loadAdMobInterstitial(activity);
                    loadAppLovinInterstitial(activity);
                }
            }
        }
    }

}
