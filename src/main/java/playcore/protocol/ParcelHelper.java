/*
 * Reads a nullable parcelable and always consumes the flag int first, so the parcel's position
 * stays right for the next read whether or not a value followed.
 */
package playcore.protocol;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelHelper {

    /** Reads a value written after an int flag: 0 means null, anything else that a value follows. */
    public static Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
        if (parcel.readInt() == 0) {
            return null;
        }
        return creator.createFromParcel(parcel);
    }
}
