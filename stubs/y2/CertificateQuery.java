// Stand-in for Google Play services' certificate query, which is not served here: the package name asked about.
package y2;

import android.os.Parcel;
import android.os.Parcelable;

public final class CertificateQuery implements Parcelable {
    public static final Creator<CertificateQuery> CREATOR = new Creator<CertificateQuery>() {
        @Override
        public CertificateQuery createFromParcel(Parcel parcel) {
            return new CertificateQuery(parcel.readString());
        }

        @Override
        public CertificateQuery[] newArray(int size) {
            return new CertificateQuery[size];
        }
    };

    private final String packageName;

    public CertificateQuery(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(packageName);
    }
}
