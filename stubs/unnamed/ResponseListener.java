// Stand-in for the ad SDK's engine response listener (ad services are not rebuilt here).
package unnamed;

import org.json.JSONObject;

public interface ResponseListener {
    void onJsonResult(JSONObject jsonObject);

    void onStringResult(String str);
}
