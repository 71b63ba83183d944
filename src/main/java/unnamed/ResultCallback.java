package unnamed;

import org.json.JSONObject;

public interface ResultCallback {
    void onText(String text);

    void onJson(JSONObject json);

    void onEmpty();

    void onCancel();

    void onError(String message);
}
