/*
 * Forwards each result string to a remote result service. A RemoteException from the call is
 * swallowed, so the listener never throws it back to the code that delivered the result.
 */
package unnamed;

import android.os.RemoteException;

public final class ServiceCallbackAdapter implements ResultListener<String, Object> {
    public final RemoteResultService service;

    public ServiceCallbackAdapter(RemoteResultService service, RemoteCallContext context) {
        this.service = service;
    }

    @Override
    public final void onResult(String result) {
        try {
            this.service.sendResult(result);
        } catch (RemoteException e) {
        }
    }
}
