/*
 * Binder interface with no methods, passed to ServiceBroker.getService.
 */
package google.certificates;

import android.os.IInterface;

public interface ServiceCallback extends IInterface {
}
