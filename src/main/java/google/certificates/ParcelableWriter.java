package google.certificates;

import android.os.Parcel;

/**
 * Writes the certificate types in the safe-parcel form: an object header field, whose size says where the
 * object ends, then the fields, each led by a header int that holds its id (low 16 bits) and its size (high
 * 16 bits). A size of 0xFFFF says that the real size follows as an int.
 */
final class ParcelableWriter {
    private static final int OBJECT_HEADER = 0x4F45;
    private static final int LONG_SIZE = 0xFFFF;

    private ParcelableWriter() {
    }

    static void write(GetServiceRequest request, Parcel parcel, int flags) {
        int start = beginField(parcel, OBJECT_HEADER);
        writeInt(parcel, 1, request.serviceId);
        endField(parcel, start);
    }

    static void write(ParcelableEntry entry, Parcel parcel, int flags) {
        int start = beginField(parcel, OBJECT_HEADER);
        writeInt(parcel, 1, entry.value);
        endField(parcel, start);
    }

    static void write(ParcelableResult result, Parcel parcel, int flags) {
        int start = beginField(parcel, OBJECT_HEADER);
        writeInt(parcel, 1, result.value);
        if (result.entries != null) {
            int listStart = beginField(parcel, 2);
            parcel.writeTypedList(result.entries);
            endField(parcel, listStart);
        }
        endField(parcel, start);
    }

    private static void writeInt(Parcel parcel, int id, int value) {
        parcel.writeInt((4 << 16) | id);
        parcel.writeInt(value);
    }

    // Writes a header with a long size still to be filled in, and returns where the field's data starts.
    private static int beginField(Parcel parcel, int id) {
        parcel.writeInt((LONG_SIZE << 16) | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    private static void endField(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
