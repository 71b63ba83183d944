/*
 * Abstract base that holds a required ServiceClient. Subclasses implement handleResponse to
 * process a JSON object together with its ServiceMessage.
 */
package unnamed;

import org.json.JSONObject;

public abstract class ClientRequestHandler {

    public final ServiceClient client;

    public ClientRequestHandler(ServiceClient client) {
        // If ListUtils.checkNotNull returns here, throw null still ends construction with a
        // NullPointerException.
        if (client == null) {
            ListUtils.checkNotNull(client, "client");
            throw null;
        }
        this.client = client;
    }

    public abstract void handleResponse(JSONObject obj, ServiceMessage message);

}
