/*
 * Client proxy for the certificate-check binder interface. Each method obtains a parcel that
 * already carries the interface token, writes its arguments, sends a fixed transaction code and
 * decodes the reply. The codes used are 5 for verifyCertificate, 6 for getCertificateDetails, 7
 * for isValid and 8 for getCertificateInfo; the remote side must use the same numbers.
 */
package google.certificates;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import remote.base.ParcelUtils;
import remote.base.RemoteProxy;
import com.google.android.gms.dynamic.IObjectWrapper;
import y2.CertificateQuery;
import y2.CertificateQueryResult;
import y2.VerificationQuery;

public final class GoogleCertificatesProxy extends RemoteProxy implements GoogleCertificatesApi {
    GoogleCertificatesProxy(IBinder iBinder) { super(iBinder, "com.google.android.gms.common.internal.IGoogleCertificatesApi"); }
    @Override
    public final boolean verifyCertificate(VerificationQuery query, IObjectWrapper iObjectWrapper) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeParcelable(obtainParcel, query);
        ParcelUtils.writeStrongInterface(obtainParcel, iObjectWrapper);
        Parcel reply = transact(5, obtainParcel);
        boolean result = ParcelUtils.readBoolean(reply);
        // The reply is recycled only after the boolean is read from it; transact has already
        // recycled the request parcel.
        reply.recycle();
        return result;
    }
    @Override
    public final CertificateQueryResult getCertificateInfo(CertificateQuery query) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeParcelable(obtainParcel, query);
        Parcel reply = transact(8, obtainParcel);
        // The reply is decoded through CertificateQueryResult.CREATOR before it is recycled.
        CertificateQueryResult result = (CertificateQueryResult) ParcelUtils.readParcelable(reply, CertificateQueryResult.CREATOR);
        reply.recycle();
        return result;
    }
    @Override
    public final boolean isValid() throws RemoteException {
        Parcel reply = transact(7, obtainParcel());
        boolean result = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return result;
    }
    @Override
    public final CertificateQueryResult getCertificateDetails(CertificateQuery query) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeParcelable(obtainParcel, query);
        Parcel reply = transact(6, obtainParcel);
        CertificateQueryResult result = (CertificateQueryResult) ParcelUtils.readParcelable(reply, CertificateQueryResult.CREATOR);
        reply.recycle();
        return result;
    }
}
