// Stand-in for the push SDK's user-state synchronizer (the push service is not rebuilt): it keeps the
// email that a logout clears and what a failed request reported.
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionSynchronizer {
    public String email;
    public int failedStatusCode;
    public boolean deviceInvalid;

    /** A 400 response whose "errors" contain the given text. */
    public boolean responseMatches(int statusCode, String response, String text) {
        if (statusCode != 400 || response == null) {
            return false;
        }
        try {
            JSONObject json = new JSONObject(response);
            return json.has("errors") && json.optString("errors").contains(text);
        } catch (JSONException e) {
            return false;
        }
    }

    public static void onLogoutSuccess(SessionSynchronizer session) {
        session.email = null;
    }

    public void handleInvalidDeviceType() {
        deviceInvalid = true;
    }

    public void handleFailure(int statusCode) {
        failedStatusCode = statusCode;
    }
}
