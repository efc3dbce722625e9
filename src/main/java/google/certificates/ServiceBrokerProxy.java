/*
 * Proxy for the service-broker binder interface, with a single call, getService, that sends a
 * callback binder and an optional request. The request is preceded by a presence flag, 1 followed
 * by the written object or 0 alone for null, and goes out with transaction code 46. Both parcels
 * are always recycled in finally.
 */
package google.certificates;

import android.os.IBinder;
import android.os.Parcel;

final class ServiceBrokerProxy implements ServiceBroker {
    private final IBinder remote;

    ServiceBrokerProxy(IBinder iBinder) { this.remote = iBinder; }
    @Override
    public final IBinder asBinder() { return this.remote; }
    @Override
    public final void getService(ServiceCallback serviceCallback, GetServiceRequest getServiceRequest) {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
                // A null callback is written as a null binder rather than omitted, which keeps the
                // argument positions fixed.
                data.writeStrongBinder(serviceCallback != null ? serviceCallback.asBinder() : null);
                if (getServiceRequest != null) {
                    data.writeInt(1);
                    ParcelableWriter.write(getServiceRequest, data, 0);
                } else {
                    data.writeInt(0);
                }
                this.remote.transact(46, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable thrown) {
            // Rethrows whatever transact or readException raised, including the checked
            // RemoteException.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the checked exception from transact without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
