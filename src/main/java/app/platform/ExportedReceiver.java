package app.platform;

import android.content.BroadcastReceiver;

/**
 * A receiver meant to be registered as exported, so other apps may send to it.
 */
public abstract class ExportedReceiver extends BroadcastReceiver {
}
