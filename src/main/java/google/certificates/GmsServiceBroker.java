package google.certificates;

import j4.Task;

public interface GmsServiceBroker {
    Task request(ParcelableResult result);
}
