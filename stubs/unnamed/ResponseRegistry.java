// Stand-in for the ad SDK's registry of pending engine requests: the engine's answer to an id goes to the callback registered under it (ad services are not rebuilt here).
package unnamed;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ResponseRegistry {
    public static final ResponseRegistry instance = new ResponseRegistry();

    final Map<String, ResponseCallback> callbacks = new ConcurrentHashMap<>();

    public void register(String id, ResponseCallback callback) {
        callbacks.put(id, callback);
    }

    /** The engine's answer to request id. */
    public void dispatch(String id, JSONObject response) {
        ResponseCallback callback = callbacks.remove(id);
        if (callback != null) {
            callback.onResponse(response);
        }
    }
}
