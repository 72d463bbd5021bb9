/*
 * Writes Android Parcel data in a tagged field layout. Each field starts with an int holding a
 * 16-bit field name in the low half and its byte size in the high half. Fixed-width values write
 * that size directly through writeHeader. Variable-length values write the marker 0xffff in the
 * high half, then a placeholder int, then the payload, after which endSize goes back and fills in
 * the payload length. A whole object is framed the same way by beginObjectHeader and
 * finishObjectHeader, which must be called as a pair around its fields.
 */
package app.parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public abstract class SafeParcelWriter {

    /**
     * Begins the header that encloses the written properties of a Parcelable object.
     *
     * @return An opaque tag that must be passed to {@link #finishObjectHeader(Parcel,int)}
     */
    public static int beginObjectHeader(Parcel parcel) {
        // The object is framed like a variable-length field whose name is 20293. The returned
        // position is where its payload starts.
        return beginSize(parcel, 20293);
    }

    /**
     * Closes the header that encloses the written properties
     *
     * @param tag
     *     Must be the value that was obtained from {@link #beginObjectHeader(Parcel)}
     */
    public static void finishObjectHeader(Parcel parcel, int tag) {
        // Must run after the last field, so the recorded length covers all of them. A nested
        // object needs its own finish before the outer one.
        endSize(parcel, tag);
    }

    public static void writeBoolean(Parcel parcel, int name, boolean value) {
        // A boolean takes a full 4-byte int slot: 1 for true, 0 for false.
        writeHeader(parcel, name, 4);
        parcel.writeInt(value ? 1 : 0);
    }

    public static void writeBooleanObject(Parcel parcel, int name, Boolean value, boolean nillable) {
        // With nillable false, a null writes nothing and a reader sees the field as absent. With
        // nillable true, a zero-size header records the field as present but null.
        if (value == null) {
            if (nillable) {
                writeHeader(parcel, name, 0);
            }
            return;
        }

        writeHeader(parcel, name, 4);
        parcel.writeInt(value.booleanValue() ? 1 : 0);

    }

    public static void writeBundle(Parcel parcel, int name, Bundle bundle, boolean nillable) {
        if (bundle == null) {
            if (nillable) {
                writeHeader(parcel, name, 0);
            }
            return;
        }

        // A bundle's size is not known in advance, so it is framed with beginSize and endSize.
        int size = beginSize(parcel, name);
        parcel.writeBundle(bundle);
        endSize(parcel, size);
    }

    public static void writeByteArray(Parcel parcel, int name, byte[] array, boolean nillable) {
        if (array == null) {
            if (nillable) {
                writeHeader(parcel, name, 0);
            }
            return;
        }

        int size = beginSize(parcel, name);
        parcel.writeByteArray(array);
        endSize(parcel, size);
    }

    public static void writeDouble(Parcel parcel, int name, double value) {
        // Doubles and longs declare a fixed size of 8 bytes; ints, floats and booleans declare 4.
        writeHeader(parcel, name, 8);
        parcel.writeDouble(value);
    }

    public static void writeDoubleObject(Parcel parcel, int name, Double value, boolean nillable) {
        if (value == null) {
            if (nillable) {
                writeHeader(parcel, name, 0);
            }
            return;
        }
        writeHeader(parcel, name, 8);
        parcel.writeDouble(value);
    }

    public static void writeFloat(Parcel parcel, int name, float value) {
        writeHeader(parcel, name, 4);
        parcel.writeFloat(value);
    }

    public static void writeFloatObject(Parcel parcel, int name, Float value, boolean nillable) {
        if (value == null) {
            if (nillable) {
                writeHeader(parcel, name, 0);
            }
            return;
        }
        writeHeader(parcel, name, 4);
        parcel.writeFloat(value);
    }

    public static void writeBinder(Parcel parcel, int name, IBinder binder, boolean nillable) {
        if (binder == null) {
            if (nillable) {
                writeHeader(parcel, name, 0);
            }
            return;
        }
        int size = beginSize(parcel, name);
        parcel.writeStrongBinder(binder);
        endSize(parcel, size);
    }

    public static void writeInt(Parcel parcel, int name, int value) {
        writeHeader(parcel, name, 4);
        parcel.writeInt(value);
    }

    public static void writeIntArray(Parcel parcel, int name, int[] array, boolean nillable) {
        if (array == null) {
            if (nillable) {
                writeHeader(parcel, name, 0);
            }
            return;
        }
        int size = beginSize(parcel, name);
        parcel.writeIntArray(array);
        endSize(parcel, size);
    }

    public static void writeIntList(Parcel parcel, int name, List list, boolean nillable) {
        if (list == null) {
            if (nillable) {
                writeHeader(parcel, name, 0);
            }
            return;
        }
        int size = beginSize(parcel, name);
        int count = list.size();
        // The element count comes first, then one int per element, all inside one sized frame.
        parcel.writeInt(count);
        for (int i = 0; i < count; i++) {
            parcel.writeInt(((Integer) list.get(i)).intValue());
        }
        endSize(parcel, size);
    }

    public static void writeLong(Parcel parcel, int name, long value) {
        writeHeader(parcel, name, 8);
        parcel.writeLong(value);
    }

    public static void writeLongObject(Parcel parcel, int name, Long value, boolean nillable) {
        if (value == null) {
            if (nillable) {
                writeHeader(parcel, name, 0);
            }
            return;
        }
        writeHeader(parcel, name, 8);
        parcel.writeLong(value);
    }

    public static void writeParcelable(Parcel parcel, int name, Parcelable parcelable, int flags, boolean nillable) {
        if (parcelable == null) {
            if (nillable) {
                writeHeader(parcel, name, 0);
            }
            return;
        }
        int size = beginSize(parcel, name);
        parcelable.writeToParcel(parcel, flags);
        endSize(parcel, size);
    }

    public static void writeString(Parcel parcel, int name, String s, boolean nillable) {
        if (s == null) {
            if (nillable) {
                writeHeader(parcel, name, 0);
            }
            return;
        }
        int size = beginSize(parcel, name);
        parcel.writeString(s);
        endSize(parcel, size);
    }

    public static void writeStringArray(Parcel parcel, int name, String[] array, boolean nillable) {
        if (array == null) {
            if (nillable) {
                writeHeader(parcel, name, 0);
            }
            return;
        }
        int size = beginSize(parcel, name);
        parcel.writeStringArray(array);
        endSize(parcel, size);
    }

    public static void writeStringList(Parcel parcel, int name, List list, boolean nillable) {
        if (list == null) {
            if (nillable) {
                writeHeader(parcel, name, 0);
            }
            return;
        }
        int size = beginSize(parcel, name);
        parcel.writeStringList(list);
        endSize(parcel, size);
    }

    public static void writeParcelableArray(Parcel parcel, int name, Parcelable[] array, int flags, boolean nillable) {
        if (array == null) {
            if (nillable) {
                writeHeader(parcel, name, 0);
            }
            return;
        }
        int size = beginSize(parcel, name);
        int count = array.length;
        // Each element is preceded by an int: 0 for a null element, otherwise its byte length as
        // written by writeNestedParcelable.
        parcel.writeInt(count);

        for (int i = 0; i < count; i++) {
            Parcelable element = array[i];
            if (element == null) {
                parcel.writeInt(0);
            } else {
                writeNestedParcelable(parcel, element, flags);
            }
        }
        endSize(parcel, size);
    }

    public static void writeParcelableList(Parcel parcel, int name, List list, boolean nillable) {
        if (list == null) {
            if (nillable) {
                writeHeader(parcel, name, 0);
            }
            return;
        }
        int size = beginSize(parcel, name);
        int count = list.size();
        parcel.writeInt(count);
        for (int i = 0; i < count; i++) {
            Parcelable element = (Parcelable) list.get(i);
            if (element == null) {
                parcel.writeInt(0);
            } else {
                // List elements are always written with flags 0, while the array variant passes
                // its flags through.
                writeNestedParcelable(parcel, element, 0);
            }
        }
        endSize(parcel, size);
    }

    private static void writeHeader(Parcel parcel, int name, int type) {
        // name must fit in 16 bits, or it overlaps the size. For example, name 3 with size 8 gives
        // 0x00080003.
        parcel.writeInt(name | type << 16);
    }

    // Returns a tag that must be passed to endSize()
    private static int beginSize(Parcel parcel, int name) {
        // A high half of 0xffff says the real size is in the next int. The 0 is a placeholder that
        // endSize overwrites.
        parcel.writeInt(name | 0xffff0000);
        parcel.writeInt(0);
        // The returned tag is the position just after the placeholder, which is where the payload
        // starts.
        return parcel.dataPosition();
    }

    private static void endSize(Parcel parcel, int sized) {
        int position = parcel.dataPosition();
        // The placeholder sits 4 bytes before the tag. Example: beginSize at position 100 writes 8
        // bytes and returns 108. A 20-byte payload leaves the position at 128, so 20 is written at
        // 104.
        parcel.setDataPosition(sized - 4);
        parcel.writeInt(position - sized);
        // Restoring the position makes the next field append after the payload instead of
        // overwriting it.
        parcel.setDataPosition(position);
    }

    private static void writeNestedParcelable(Parcel parcel, Parcelable parcelable, int flags) {
        int head = parcel.dataPosition();
        // The 1 is a placeholder, replaced below by the element's byte length.
        parcel.writeInt(1);
        int position = parcel.dataPosition();
        parcelable.writeToParcel(parcel, flags);
        int height = parcel.dataPosition();
        parcel.setDataPosition(head);
        // Example: head 200, with the element written from 204 to 240. Then 36 is written at 200
        // and the position returns to 240.
        parcel.writeInt(height - position);
        parcel.setDataPosition(height);
    }
}
