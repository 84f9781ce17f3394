/*
 * Base for client-side Binder handles. Callers get a Parcel stamped with the interface token from
 * obtainParcel, write their arguments, then pass it to transact.
 */
package playcore.protocol;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderProxy implements IInterface {

    public final IBinder binder;

    public final String descriptor;

    public BinderProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    public final Parcel obtainParcel() {
        final Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    public final void transact(int code, Parcel parcel) throws RemoteException {
        try {
            // One-way with no reply parcel, so the call returns without waiting for the remote
            // side.
            binder.transact(code, parcel, null, IBinder.FLAG_ONEWAY);
        } finally {
            // The parcel is recycled even when the call throws, so callers must not touch it
            // afterwards.
            parcel.recycle();
        }
    }
}
