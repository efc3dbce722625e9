/*
 * Pairs an int with a list of ParcelableEntry objects. Writing goes through ParcelableWriter,
 * which puts the int under field 1 and the list under field 2.
 */
package google.certificates;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A result: an int value (field 1) and a list of entries (field 2).
 */
public final class ParcelableResult implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ResultCreator();

    final int value;
    /**
     * The list is kept as passed, not copied. A null list is left out when the object is written.
     */
    final List<ParcelableEntry> entries;

    public ParcelableResult(int value, List<ParcelableEntry> entries) {
        this.value = value;
        this.entries = entries;
    }

    public int getValue() {
        return value;
    }

    public List<ParcelableEntry> getEntries() {
        return entries;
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
