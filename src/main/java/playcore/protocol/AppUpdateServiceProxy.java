/*
 * Client-side handle that sends calls to a remote update service through the given IBinder under
 * its interface descriptor.
 */
package playcore.protocol;

import android.os.IBinder;

public final class AppUpdateServiceProxy extends BinderProxy implements AppUpdateService {

    public AppUpdateServiceProxy(IBinder binder) {
        super(binder, "com.google.android.play.core.appupdate.protocol.IAppUpdateService");
    }
}
