/*
 * Service-side counterpart of CertDataProxy. asInterface returns the local object when the binder
 * lives in this process and otherwise wraps the binder in a proxy. dispatchTransaction answers
 * incoming calls by transaction code.
 */
package google.certificates;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import remote.base.ParcelUtils;
import remote.base.RemoteStub;
import com.google.android.gms.dynamic.IObjectWrapper;

public abstract class CertDataStub extends RemoteStub implements CertData {
  public CertDataStub() {
    super("com.google.android.gms.common.internal.ICertData");
  }

  public static CertData asInterface(IBinder binder) {
    IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.ICertData");
    return (iInterface instanceof CertData) ? (CertData)iInterface : new CertDataProxy(binder);
  }
  
  @Override
  protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    // Code 1 replies with the certificate wrapper and code 2 with the version, each after
    // writeNoException so the proxy's readException passes. Any other code returns false, marking
    // it as not handled here.
    if (code != 1) {
      if (code != 2)
        return false; 
      int version = getVersion();
      reply.writeNoException();
      reply.writeInt(version);
    } else {
      IObjectWrapper certificate = getCertificate();
      reply.writeNoException();
      ParcelUtils.writeStrongInterface(reply, certificate);
    } 
    return true;
  }
}
