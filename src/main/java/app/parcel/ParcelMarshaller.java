package app.parcel;

import J3.c_2;

import android.os.Parcel;

public abstract class ParcelMarshaller {

    /**
     * Turns a {@link c_2} object into a byte array.
     */
    public static byte[] marshall(final c_2 src) {
        Parcel parcel = Parcel.obtain();
        src.writeToParcel(parcel, 0);
        // The bytes are taken before recycle, which returns the parcel to the pool.
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }
}
