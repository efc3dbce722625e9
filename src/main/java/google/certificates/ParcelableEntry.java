/*
 * Holds one int and owns readIntField, the reader that GetServiceRequest also uses. Writing goes
 * through ParcelableWriter, which puts the value under the same field 1 that this reader looks
 * for.
 */
package google.certificates;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * One entry of a ParcelableResult: an int (field 1).
 */
public final class ParcelableEntry implements Parcelable {
    public static final Creator<ParcelableEntry> CREATOR = new Creator<ParcelableEntry>() {
        @Override
        public ParcelableEntry createFromParcel(Parcel parcel) {
            return new ParcelableEntry(readIntField(parcel));
        }

        @Override
        public ParcelableEntry[] newArray(int size) {
            return new ParcelableEntry[size];
        }
    };

    final int value;

    public ParcelableEntry(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    // Reads a safe-parcel object whose one known field is an int, field 1.
    static int readIntField(Parcel parcel) {
        // The returned end bounds the loop, so fields of any object that follows in the parcel are
        // never read.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int value = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) == 1) {
                value = SafeParcelReader.readInt(parcel, header);
            } else {
                // Skipping other ids lets an object written with extra fields still be read.
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws if the reads did not stop exactly at the end that the header gave.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // With no field 1 the result is 0. If field 1 appears twice, the last value wins.
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelableWriter.write(this, parcel, flags);
    }
}
