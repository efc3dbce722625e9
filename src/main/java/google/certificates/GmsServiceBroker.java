/*
 * Single-method interface that takes a ParcelableResult and returns an asynchronous Task for it.
 */
package google.certificates;

import com.google.android.gms.tasks.Task;

public interface GmsServiceBroker {
    Task request(ParcelableResult result);
}
