// Stand-in for the ad SDK's JavaScript engine that runs the SDK's functions (ad services are not rebuilt here).
package unnamed;

import org.json.JSONObject;

public interface JsEngine {
    void invokeFunction(String name, JSONObject args);
}
