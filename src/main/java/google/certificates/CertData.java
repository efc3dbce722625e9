/*
 * Binder interface that returns a version and a certificate wrapped in an IObjectWrapper.
 */
package google.certificates;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface CertData extends IInterface {
    int getVersion() throws RemoteException;

    IObjectWrapper getCertificate() throws RemoteException;
}
