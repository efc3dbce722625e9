/*
 * Client-side binder proxy for the certificate-data interface. Each call sends a token-prefixed
 * request with a fixed code and reads one value from the reply, recycling the reply afterwards.
 * Code 1 fetches the certificate wrapper and code 2 the version, the same codes CertDataStub
 * dispatches on.
 */
package google.certificates;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import remote.base.RemoteProxy;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class CertDataProxy extends RemoteProxy implements CertData {
    CertDataProxy(IBinder iBinder) { super(iBinder, "com.google.android.gms.common.internal.ICertData"); }
    @Override
    public final int getVersion() throws RemoteException {
        Parcel reply = transact(2, obtainParcel());
        int version = reply.readInt();
        reply.recycle();
        return version;
    }
    @Override
    public final IObjectWrapper getCertificate() throws RemoteException {
        Parcel reply = transact(1, obtainParcel());
        IObjectWrapper certificate = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return certificate;
    }
}
