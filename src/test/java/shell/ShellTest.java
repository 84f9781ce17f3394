/*
 * Runs the app shell end to end in Robolectric: the splash screen fetching its config from a local
 * ConfigServer and storing each key, the terms and start screens routing on stored flags, and the
 * exit sheet with an ad shown when back is pressed. Network work finishes on a background thread
 * and reports on the main looper, so the tests sleep briefly and idle the main looper until the
 * expected screen or view appears. Static ad state in AdHelper lasts for the whole process, so
 * tests reset the fields they check before acting.
 */
package shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.vallerix.videos.android.GetStartActivity;
import com.vallerix.videos.android.HomeActivity;
import com.vallerix.videos.android.R;
import com.vallerix.videos.android.SelectYourGenderActivity;
import com.vallerix.videos.android.SplashActivity;
import com.vallerix.videos.android.TermsActivity;
import com.vallerix.videos.android.ads.AdHelper;
import com.vallerix.videos.android.utils.PreferenceUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

import app.errors.RequestFailure;
import app.network.RequestOwner;
import app.response.ResponseCallback;
import app.result.TaggedDispatcher;
import config.ConfigStore;
import configserver.ConfigServer;

@RunWith(RobolectricTestRunner.class)
public class ShellTest {
    /**
     * The application context under which the config and preference stores are read and written.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /** Lets a background fetch end and its outcome run on the main thread; the screen it opened. */
    private static String awaitNextScreen(Activity activity) throws InterruptedException {
        // Polls up to 300 times at 10 ms each, about 3 seconds, and each pass runs what the fetch
        // posted to the main thread; if nothing has started by then the return line throws.
        for (int i = 0; i < 300 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static String nextScreen(Activity activity) {
        // For screens that start the next activity synchronously in their click handler, so no
        // waiting is needed.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void splashStoresServedConfigThenOpensTermsOrStartScreen() throws Exception {
        // Starts the local server whose config the splash screen fetches here.
        ConfigServer.start();
        // Cleared so the check at the end proves the config was read through to its last key.
        AdHelper.appLovinInterstitial = null;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // No agreement is stored yet, so the splash opens the terms screen and finishes itself.
        assertEquals(TermsActivity.class.getName(), awaitNextScreen(splash));
        assertTrue(splash.isFinishing());
        assertTrue(ConfigStore.getBoolean(app, "AD_STATUS"));
        assertEquals(2, new JSONArray(ConfigStore.getString(app, "FB_INTER", null)).length());
        // THRESHOLD goes to the preferences named after the package, not to ConfigStore.
        assertEquals(3, app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).getInt("THRESHOLD", 0));
        assertEquals(ConfigServer.BASE + "/videos.json", ConfigStore.getString(app, "VIRAL_VIDEOS", null));
        assertEquals(2, new JSONArray(ConfigStore.getString(app, "CUSTOM_AD", "[]")).length());
        // MESSAGE_COLLECTIONS is written through PreferenceUtils rather than ConfigStore.
        assertEquals(2, new JSONArray(PreferenceUtils.getString(app, "MESSAGE_COLLECTIONS", "[]")).length());
        // The last step: every key was read.
        assertNotNull(AdHelper.appLovinInterstitial);

        // With agreement stored, a new splash skips the terms and opens the start screen.
        PreferenceUtils.putBoolean(app, "IS_AGREE", true);
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(GetStartActivity.class.getName(), awaitNextScreen(splash));
    }

    @Test
    public void configEntryMissingRequiredKeyStopsAndKeepsEarlierValues() throws Exception {
        // Built but not set up, so it never runs its own fetch; the config is handed to the
        // dispatcher directly.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        // Old values mark which later keys the aborted read leaves untouched.
        ConfigStore.putString(app, "CUSTOM_AD", "old");
        PreferenceUtils.putString(app, "MESSAGE_COLLECTIONS", "old");
        AdHelper.appLovinInterstitial = null;
        JSONObject config = new JSONObject(ConfigServer.CONFIG);
        // The second more_ad entry loses its required link, so the read stops at that entry.
        config.getJSONObject("data").getJSONArray("more_ad").getJSONObject(1).remove("link");
        // The response is handled on the calling thread, so the checks below see its writes at
        // once.
        new TaggedDispatcher(splash, 26).onResponse(config);
        // Read before more_ad: stored.
        assertTrue(ConfigStore.getBoolean(app, "AD_STATUS"));
        assertEquals(ConfigServer.BASE + "/videos.json", ConfigStore.getString(app, "VIRAL_VIDEOS", null));
        // From the bad entry on: nothing.
        assertEquals("old", ConfigStore.getString(app, "CUSTOM_AD", null));
        assertEquals("old", PreferenceUtils.getString(app, "MESSAGE_COLLECTIONS", null));
        assertNull(AdHelper.appLovinInterstitial);
    }

    @Test
    public void unreachableServerReportsFailureAndSplashStillMovesOn() throws Exception {
        // Starting and at once stopping the server leaves a base address where nothing listens, so
        // the request fails.
        ConfigServer.start().stop();
        ArrayList<Object> outcome = new ArrayList<>();
        RequestOwner request = new RequestOwner(ConfigServer.BASE + "/config.json", new ResponseCallback() {
            public void onResponse(JSONObject response) {
                outcome.add(response);
            }

            public void logFailure(RequestFailure failure) {
                outcome.add(failure);
            }
        });
        // onFinish is set before start so it is in place when the request ends.
        request.onFinish = () -> outcome.add("finished");
        request.start();
        // Waits up to about 3 seconds for both the failure and the finish mark.
        for (int i = 0; i < 300 && outcome.size() < 2; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(outcome.get(0) instanceof RequestFailure);
        // The failure is reported first and onFinish runs after it.
        assertEquals("finished", outcome.get(1));

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A failed fetch still moves the splash on to the terms screen, with no config key stored.
        assertEquals(TermsActivity.class.getName(), awaitNextScreen(splash));
        assertFalse(ConfigStore.getBoolean(app, "AD_STATUS"));
        assertNull(ConfigStore.getString(app, "VIRAL_VIDEOS", null));
    }

    @Test
    public void termsAcceptStoresAgreementAndOpensStartScreen() {
        TermsActivity terms = Robolectric.buildActivity(TermsActivity.class).setup().get();
        // Accept stores IS_AGREE, opens the start screen and finishes the terms screen.
        terms.findViewById(R.id.btnAccept).performClick();
        assertTrue(PreferenceUtils.getBoolean(app, "IS_AGREE"));
        assertEquals(GetStartActivity.class.getName(), nextScreen(terms));
        assertTrue(terms.isFinishing());

        TermsActivity other = Robolectric.buildActivity(TermsActivity.class).setup().get();
        // Back also finishes the terms screen; only that is checked here.
        other.findViewById(R.id.btnBack).performClick();
        assertTrue(other.isFinishing());
    }

    /** Whether the view lies wholly inside its window. */
    private static boolean onScreen(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The view must be shown and have height, with its top and bottom inside the root view's
        // height, measured in window coordinates.
        return view.isShown() && view.getHeight() > 0 && at[1] >= 0 && at[1] + view.getHeight() <= view.getRootView().getHeight();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void startScreenOpensProfileStepsOrHomeAndBackOffersExit() throws Exception {
        GetStartActivity start = Robolectric.buildActivity(GetStartActivity.class).setup().get();
        start.findViewById(R.id.btnStart).performClick();
        // Without PROFILE_COMPLETE the start button begins the profile steps; once it is set, the
        // button goes straight to home.
        assertEquals(SelectYourGenderActivity.class.getName(), nextScreen(start));
        PreferenceUtils.putBoolean(app, "PROFILE_COMPLETE", true);
        start.findViewById(R.id.btnStart).performClick();
        assertEquals(HomeActivity.class.getName(), nextScreen(start));

        // Feeding the full config stores the ad settings the exit sheet reads, with no fetch.
        new TaggedDispatcher(Robolectric.buildActivity(SplashActivity.class).get(), 26).onResponse(new JSONObject(ConfigServer.CONFIG));
        AdHelper.customAdCache = null; // kept for the process: other tests' ads
        AdHelper.customAdIndex = 0;
        // With custom ads off, the ad's loading block stays after the no-fills of AdMob and MAX.
        ConfigStore.putBoolean(app, "CUSTOM_AD_ENABLE", false);
        // Back opens the exit sheet rather than closing the screen.
        start.onBackPressed();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Advances the main looper by 100 ms twenty times, two seconds in all, so the ad loads can
        // fail and settle.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(sheet.isShowing());
        assertTrue(((ViewGroup) sheet.findViewById(R.id.nativeAd)).getChildAt(0) instanceof ShimmerFrameLayout);
        assertTrue(onScreen(sheet.findViewById(R.id.btnExit)));
        sheet.cancel();
        // With them on, the chain ends in the config's first custom ad, its banner shown; Exit
        // is on screen below it.
        ConfigStore.putBoolean(app, "CUSTOM_AD_ENABLE", true);
        start.onBackPressed();
        sheet = ShadowDialog.getLatestDialog();
        // Polls until the custom ad's title view exists, up to 300 passes, then expects the title
        // of the config's first custom ad.
        for (int i = 0; i < 300 && sheet.findViewById(R.id.title) == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals("Puzzle Quest", ((TextView) sheet.findViewById(R.id.title)).getText().toString());
        assertTrue(onScreen(sheet.findViewById(R.id.media_view)));
        View exit = sheet.findViewById(R.id.btnExit);
        assertTrue(onScreen(exit));
        // Showing the sheet does not finish the activity; only Exit dismisses the sheet and
        // finishes it.
        assertFalse(start.isFinishing());
        exit.performClick();
        assertFalse(sheet.isShowing());
        assertTrue(start.isFinishing());
    }
}
