package google.certificates;

import android.os.IInterface;
import android.os.RemoteException;

import l3.ObjectWrapper;

public interface CertData extends IInterface {
    int getVersion() throws RemoteException;

    ObjectWrapper getCertificate() throws RemoteException;
}
