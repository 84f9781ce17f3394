/*
 * Receives callback calls over Binder and routes them to the AppUpdateCallback methods by
 * transaction code.
 */
package playcore.protocol;

import android.os.Bundle;
import android.os.Parcel;

public abstract class AppUpdateCallbackStub extends BinderStub implements AppUpdateCallback {

    public AppUpdateCallbackStub() {
        super("com.google.android.play.core.appupdate.protocol.IAppUpdateServiceCallback");
    }

    @Override
    public final boolean dispatch(int code, Parcel data) {
        // Code 2 maps to onError and 3 to onResult, and each reads one Bundle; any other code
        // returns false, so the call counts as unhandled.
        switch (code) {
            case 2:
                onError((Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR));
                return true;
            case 3:
                onResult((Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR));
                return true;
            default:
                return false;
        }
    }
}
