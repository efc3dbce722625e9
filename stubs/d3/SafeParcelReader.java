// Stand-in for the safe-parcel reader of Google Play services' client library, which is not served here.
// The form: an object header field whose size says where the object ends, then fields, each led by a header
// int holding its id (low 16 bits) and size (high 16 bits; 0xFFFF: the size follows as an int).
// Malformed input throws BadParcelableException.
package d3;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class SafeParcelReader {
    private static final int OBJECT_HEADER = 0x4F45;
    private static final int LONG_SIZE = 0xFFFF;

    private SafeParcelReader() {
    }

    public static int readHeader(Parcel parcel) {
        return parcel.readInt();
    }

    public static int getFieldId(int header) {
        return header & 0xFFFF;
    }

    // Reads the field's size, and checks that the field ends within the parcel.
    private static int readSize(Parcel parcel, int header) {
        int size = header >>> 16;
        if (size == LONG_SIZE) {
            size = parcel.readInt();
        }
        if (size < 0 || size > parcel.dataSize() - parcel.dataPosition()) {
            throw new BadParcelableException("Field " + getFieldId(header) + " of size " + size + " runs past the parcel");
        }
        return size;
    }

    // Returns where the object ends.
    public static int validateObjectHeader(Parcel parcel) {
        int header = readHeader(parcel);
        if (getFieldId(header) != OBJECT_HEADER) {
            throw new BadParcelableException("Expected object header, got 0x" + Integer.toHexString(header));
        }
        int size = readSize(parcel, header);
        return parcel.dataPosition() + size;
    }

    public static int readInt(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        if (size != 4) {
            throw new BadParcelableException("Expected an int in field " + getFieldId(header) + ", got size " + size);
        }
        return parcel.readInt();
    }

    public static <T> ArrayList<T> createTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = readSize(parcel, header);
        int end = parcel.dataPosition() + size;
        ArrayList<T> list = parcel.createTypedArrayList(creator);
        ensureAtEnd(parcel, end);
        return list;
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Expected the object to end at " + end + ", got " + parcel.dataPosition());
        }
    }
}
