/*
 * Base for service-side binders. A subclass passes its descriptor and implements
 * dispatchTransaction. onTransact checks the caller's interface token before it dispatches.
 */
package remote.base;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The service side of a binder interface: the Binder is also the IInterface, attached under its descriptor
 * so that a caller in the same process gets the local object back from queryLocalInterface.
 */
public abstract class RemoteStub extends Binder implements IInterface {

    protected RemoteStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION are the system's own, such as the descriptor query, so
        // Binder handles them without a token check.
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        // Throws SecurityException when the caller wrote a different token, so no call reaches
        // dispatch under the wrong interface.
        data.enforceInterface(getInterfaceDescriptor());
        if (dispatchTransaction(code, data, reply, flags)) {
            return true;
        }
        // An unknown code falls back to Binder's default handling, which returns false.
        return super.onTransact(code, data, reply, flags);
    }

    // Handles one call; false for a code that this interface does not know.
    protected abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException;
}
