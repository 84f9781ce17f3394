package store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.vallerix.videos.android.ads.InAppUpdateManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import appupdate.AppUpdateInfo;

@RunWith(RobolectricTestRunner.class)
public class InAppUpdateTest {

    /** The activity started by checkUpdate (or onResume when resume is set), or null. */
    private Intent run(AppUpdateInfo offered, boolean resume) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InAppUpdateManager manager = new InAppUpdateManager(activity);
        if (offered != null) {
            manager.updateLauncher.offered = offered;
        }
        if (resume) {
            manager.onResume();
        } else {
            manager.checkUpdate();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void offeredUpdateLaunches() {
        Intent started = run(new AppUpdateInfo(2, 1), false);
        assertEquals("market://details?id=com.vallerix.videos.android", started.getDataString());
        // An update already running is resumed.
        assertEquals(Intent.ACTION_VIEW, run(new AppUpdateInfo(3, 1), true).getAction());
    }

    @Test
    public void noUpdateDoesNotLaunch() {
        assertNull(run(null, false));
        assertNull(run(null, true));
        // An update of another type only, or one not running on resume, is not started.
        assertNull(run(new AppUpdateInfo(2, 0), false));
        assertNull(run(new AppUpdateInfo(2, 1), true));
    }
}
