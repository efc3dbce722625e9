/*
 * Rebuilds a ParcelableResult from a SafeParcel-encoded parcel. After validating the object
 * header, it reads fields by id until the recorded end: field 1 is the int value and field 2 a
 * typed list of ParcelableEntry. Unknown ids are skipped, and absent fields keep their defaults of
 * 0 and null.
 */
package google.certificates;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class ResultCreator  implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList entries = null;
        int value = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    entries = SafeParcelReader.createTypedList(parcel, header, ParcelableEntry.CREATOR);
                }
            } else {
                value = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Checks that reading stopped exactly at the end the header recorded.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableResult(value, entries);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ParcelableResult[i];
    }
}
