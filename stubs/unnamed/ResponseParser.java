// Stand-in for the ad SDK's JSON response decoder (ad services are not rebuilt here).
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public interface ResponseParser<T> {
    T parse(JSONObject json) throws JSONException;
}
