/*
 * Binder interface that takes a request and answers through the callback it is given.
 */
package google.certificates;

import android.os.IInterface;

public interface ServiceBroker extends IInterface {
    void getService(ServiceCallback serviceCallback, GetServiceRequest getServiceRequest);
}
