/*
 * Checks which update intent Home starts for each offer placed in the static
 * AppUpdateLauncher.offered, by building Home and reading the activities its shadow recorded.
 * Because the offer is static, each test sets it before building Home, and the @After method puts
 * back an offer that starts nothing.
 */
package store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.vallerix.videos.android.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import appupdate.AppUpdateInfo;
import appupdate.AppUpdateLauncher;

@RunWith(RobolectricTestRunner.class)
public class InAppUpdateTest {

    @After
    public void noUpdateAgain() {
        // Restores the offer that starts nothing so a Home built later, here or in another test,
        // starts no update.
        AppUpdateLauncher.offered = new AppUpdateInfo(1);
    }

    /** What Home's own update check starts when the store offers that, or null. */
    private Intent homeStarts(AppUpdateInfo offered) {
        AppUpdateLauncher.offered = offered;
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Runs the posted update check so any start it makes is recorded before the shadow is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // The first started intent, or null if the check started none.
        Intent started = shadowOf(home).getNextStartedActivity();
        // The check on create and the one on resume never both start it.
        assertNull(shadowOf(home).getNextStartedActivity());
        return started;
    }

    @Test
    public void homeStartsAnOfferedUpdate() {
        // An offer of (2, 1) opens the app's details page through its market URI.
        assertEquals("market://details?id=com.vallerix.videos.android", homeStarts(new AppUpdateInfo(2, 1)).getDataString());
        // An update already running is resumed.
        assertEquals(Intent.ACTION_VIEW, homeStarts(new AppUpdateInfo(3, 1)).getAction());
    }

    @Test
    public void homeStartsNoUpdateWhenNoneOfItsTypeIsOffered() {
        // Neither a one-value offer nor (2, 0) starts anything.
        assertNull(homeStarts(new AppUpdateInfo(1)));
        assertNull(homeStarts(new AppUpdateInfo(2, 0)));
    }
}
