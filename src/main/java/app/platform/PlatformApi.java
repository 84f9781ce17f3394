/*
 * Wraps single Android framework calls in static methods. These cover audio-focus request
 * builders, notification channels and their sound, a job storage constraint, broadcast receiver
 * registration with an export flag, configuration color mode and notification channel ids. Each
 * method passes its arguments straight to one framework constructor or call and returns its
 * result, if any.
 */
package app.platform;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.net.Uri;

public abstract class PlatformApi {
    public static void doNothing() {}
    public static void ignore() {}
    /**
     * The new builder starts from the settings of the given request, so a changed copy can be
     * built.
     */
    public static AudioFocusRequest.Builder copyAudioFocusBuilder(AudioFocusRequest req) {
        return new AudioFocusRequest.Builder(req);
    }
    public static AudioFocusRequest.Builder newAudioFocusBuilder(int focusGain) {
        return new AudioFocusRequest.Builder(focusGain);
    }
    public static NotificationChannel createNotificationChannel(String id, String name, int importance) {
        return new NotificationChannel(id, name, importance);
    }
    public static void clearSound(NotificationChannel ch) {
        // A null sound with null attributes makes the channel play no sound.
        ch.setSound(null, null);
    }
    public static void setSound(NotificationChannel ch, Uri sound) {
        // Null audio attributes go with the given sound.
        ch.setSound(sound, null);
    }
    public static NotificationChannel createDefaultChannel(String id, CharSequence name) {
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
    }
    public static void requireStorageNotLow(JobInfo.Builder b) {
        b.setRequiresStorageNotLow(true);
    }
    public static Intent registerReceiverNotExported(Context ctx, BroadcastReceiver r, IntentFilter f) {
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering to this receiver. The returned
        // intent is a matching sticky broadcast, or null if there is none.
        return ctx.registerReceiver(r, f, Context.RECEIVER_NOT_EXPORTED);
    }
    public static void registerExportedReceiver(Context ctx, ExportedReceiver r, IntentFilter f) {
        // A null permission lets any sender deliver, and a null handler runs onReceive on the main
        // thread.
        ctx.registerReceiver(r, f, null, null, Context.RECEIVER_EXPORTED);
    }
    public static void setColorMode(Configuration c, int mode) {
        c.colorMode = mode;
    }
    public static void abandonFocusRequest(AudioManager mgr, AudioFocusRequest req) {
        mgr.abandonAudioFocusRequest(req);
    }
    public static void setChannelId(Notification.Builder b, String channelId) {
        b.setChannelId(channelId);
    }
}
