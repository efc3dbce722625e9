/*
 * One write overload per certificate type. Each wraps its fields between beginObjectHeader and
 * finishObjectHeader so that the reader can find where the object ends.
 */
package google.certificates;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Writes the certificate types in the safe-parcel form that SafeParcelReader reads back: an object header,
 * then the fields, each under its id.
 */
final class ParcelableWriter {
    private ParcelableWriter() {
    }

    static void write(GetServiceRequest request, Parcel parcel, int flags) {
        // start marks where the size goes. finishObjectHeader must come after every field, or the
        // recorded size leaves them out.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, request.serviceId);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    static void write(ParcelableEntry entry, Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, entry.value);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    static void write(ParcelableResult result, Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, result.value);
        // false means a null list writes no field 2 at all, so a reader sees the field as absent.
        SafeParcelWriter.writeTypedList(parcel, 2, result.entries, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
