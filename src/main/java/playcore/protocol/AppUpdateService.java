package playcore.protocol;

import android.os.IInterface;

/**
 * The Play app update service, as seen across Binder.
 */
public interface AppUpdateService extends IInterface {
}
