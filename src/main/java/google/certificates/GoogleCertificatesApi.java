/*
 * Binder interface for certificate checks, with GoogleCertificatesProxy as the client side; each
 * method throws RemoteException when the remote call fails.
 */
package google.certificates;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import y2.CertificateQuery;
import y2.CertificateQueryResult;
import y2.VerificationQuery;

public interface GoogleCertificatesApi extends IInterface {
    boolean verifyCertificate(VerificationQuery query, IObjectWrapper iObjectWrapper) throws RemoteException;
    CertificateQueryResult getCertificateInfo(CertificateQuery query) throws RemoteException;
    boolean isValid() throws RemoteException;
    CertificateQueryResult getCertificateDetails(CertificateQuery query) throws RemoteException;
}
