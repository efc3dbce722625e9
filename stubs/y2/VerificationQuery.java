// Stand-in for Google Play services' verification query, which is not served here: the package name asked about.
package y2;

import android.os.Parcel;
import android.os.Parcelable;

public final class VerificationQuery implements Parcelable {
    public static final Creator<VerificationQuery> CREATOR = new Creator<VerificationQuery>() {
        @Override
        public VerificationQuery createFromParcel(Parcel parcel) {
            return new VerificationQuery(parcel.readString());
        }

        @Override
        public VerificationQuery[] newArray(int size) {
            return new VerificationQuery[size];
        }
    };

    private final String packageName;

    public VerificationQuery(String packageName) {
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
