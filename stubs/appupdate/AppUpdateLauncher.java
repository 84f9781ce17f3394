// Stand-in for the Play Store in-app update service: it offers no update unless a test sets one.
package appupdate;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import app.tasks.SuccessListener;
import install.InstallListener;

/** The app's line to the store's update service. */
public final class AppUpdateLauncher {
    /** What the store offers this device, to every launcher; only a test's own call sets it. */
    public static AppUpdateInfo offered = new AppUpdateInfo(1);

    /** Answers with the offered update info on the main thread. */
    public void requestUpdateInfo(SuccessListener listener) {
        AppUpdateInfo info = offered;
        new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(info));
    }

    /** The stand-in installs nothing, so it has no install state to report. */
    public void registerListener(InstallListener listener) {
    }

    /** Opens the app's store page, where the update is installed. */
    public void startUpdate(AppUpdateInfo info, int updateType, Activity activity) throws IntentSender.SendIntentException {
        // Opens the store page with a plain VIEW intent instead of the in-app update flow; info
        // and updateType are ignored and no result comes back to the activity.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
