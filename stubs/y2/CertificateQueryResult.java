// Stand-in for Google Play services' certificate query result, which is not served here: whether the package
// asked about is allowed.
package y2;

import android.os.Parcel;
import android.os.Parcelable;

public final class CertificateQueryResult implements Parcelable {
    public static final Creator<CertificateQueryResult> CREATOR = new Creator<CertificateQueryResult>() {
        @Override
        public CertificateQueryResult createFromParcel(Parcel parcel) {
            return new CertificateQueryResult(parcel.readInt() != 0);
        }

        @Override
        public CertificateQueryResult[] newArray(int size) {
            return new CertificateQueryResult[size];
        }
    };

    private final boolean allowed;

    public CertificateQueryResult(boolean allowed) {
        this.allowed = allowed;
    }

    public boolean isAllowed() {
        return allowed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(allowed ? 1 : 0);
    }
}
