/*
 * Base for service-side Binder objects. It registers itself under a descriptor, checks the
 * interface token on incoming calls and hands each call to the subclass's dispatch.
 */
package playcore.protocol;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderStub extends Binder implements IInterface {

    public BinderStub(String descriptor) {
        // Lets queryLocalInterface return this object to callers in the same process.
        attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION are Binder's reserved system codes. Unhandled ones still reach
        // dispatch, without the token check.
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            final boolean result = super.onTransact(code, data, reply, flags);
            if (result) {
                return true;
            }
        } else {
            // Throws SecurityException when the caller's token does not match this descriptor, so
            // dispatch never sees such a call.
            data.enforceInterface(getInterfaceDescriptor());
        }
        // dispatch gets no reply parcel, and its result tells Binder whether the code was handled.
        return dispatch(code, data);
    }

    public abstract boolean dispatch(int code, Parcel data) throws RemoteException;
}
