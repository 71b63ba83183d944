// Stand-in for the push SDK's REST response handler.
package unnamed;

public abstract class HttpCallback {
    public abstract void onSuccess(String response);

    public abstract void onError(int statusCode, String response, Throwable error);
}
