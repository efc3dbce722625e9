/*
 * Carries one int, the service id, across a binder call. CREATOR reads it with ParcelableEntry's
 * shared field-1 reader, and writeToParcel hands off to ParcelableWriter, so both sides use the
 * same safe-parcel layout.
 */
package google.certificates;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Asks the service broker for one service, by its id (field 1).
 */
public final class GetServiceRequest implements Parcelable {
    public static final Creator<GetServiceRequest> CREATOR = new Creator<GetServiceRequest>() {
        @Override
        public GetServiceRequest createFromParcel(Parcel parcel) {
            // If field 1 is absent, the service id reads as 0.
            return new GetServiceRequest(ParcelableEntry.readIntField(parcel));
        }

        @Override
        public GetServiceRequest[] newArray(int size) {
            return new GetServiceRequest[size];
        }
    };

    final int serviceId;

    public GetServiceRequest(int serviceId) {
        this.serviceId = serviceId;
    }

    public int getServiceId() {
        return serviceId;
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
