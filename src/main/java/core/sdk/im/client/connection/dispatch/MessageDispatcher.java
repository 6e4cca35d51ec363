package core.sdk.im.client.connection.dispatch;

import java.util.ArrayList;
import java.util.List;

/**
 * Requests made while the IM socket is still connecting; they run once it is up.
 */
public class MessageDispatcher {
    public final List<RegistrationRequest> requests = new ArrayList<>();

    public synchronized void addRequest(RegistrationRequest request) {
        requests.add(request);
    }

    /**
     * Runs and forgets the queued requests.
     */
    public void dispatch() {
        List<RegistrationRequest> queued;
        synchronized (this) {
            queued = new ArrayList<>(requests);
            requests.clear();
        }
        for (RegistrationRequest request : queued) {
            request.execute(null);
        }
    }

    public synchronized void release() {
        requests.clear();
    }
}
