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
            Parcel obtain = Parcel.obtain();
            Parcel obtain2 = Parcel.obtain();
            try {
                obtain.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
                obtain.writeStrongBinder(serviceCallback != null ? serviceCallback.asBinder() : null);
                if (getServiceRequest != null) {
                    obtain.writeInt(1);
                    ParcelableWriter.write(getServiceRequest, obtain, 0);
                } else {
                    obtain.writeInt(0);
                }
                this.remote.transact(46, obtain, obtain2, 0);
                obtain2.readException();
            } finally {
                obtain2.recycle();
                obtain.recycle();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the checked exception from transact without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
