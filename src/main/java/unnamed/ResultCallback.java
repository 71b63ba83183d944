/*
 * Callback for five outcomes: an update URL, extra JSON data, an empty result, a cancel and a
 * redirect URL.
 */
package unnamed;

import org.json.JSONObject;

public interface ResultCallback {
    void onUpdate(String updateUrl);

    void ongetExtradata(JSONObject json);

    void onEmpty();

    void onCancel();

    void onRedirect(String url);
}
