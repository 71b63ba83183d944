// Stand-in for the ad SDK's callback of one engine request: decodes the answer into its result, a decoding failure into its error (ad services are not rebuilt here).
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseCallback {
    public final JsonRequestFunction function;
    public final SettableResultFuture result;

    public ResponseCallback(JsonRequestFunction function, SettableResultFuture result) {
        this.function = function;
        this.result = result;
    }

    public void onResponse(JSONObject response) {
        try {
            result.set(function.responseDecoder.parse(response));
        } catch (JSONException e) {
            ResultFuture.verifySet(result.delegate.setException(e));
        }
    }
}
