package google.certificates;

import android.os.IInterface;
import android.os.RemoteException;

import l3.ObjectWrapper;
import y2.CertificateQuery;
import y2.CertificateQueryResult;
import y2.VerificationQuery;

public interface GoogleCertificatesApi extends IInterface {
    boolean verifyCertificate(VerificationQuery query, ObjectWrapper iObjectWrapper) throws RemoteException;
    CertificateQueryResult getCertificateInfo(CertificateQuery query) throws RemoteException;
    boolean isValid() throws RemoteException;
    CertificateQueryResult getCertificateDetails(CertificateQuery query) throws RemoteException;
}
