/*
 * Turns an input message into a JSON request for a named endpoint on the JsEngine that
 * contextFuture yields, and returns a future for the reply. send waits for the engine through
 * transformAsync on the default executor, then calls sendRequest. sendRequest registers a
 * ResponseCallback under a fresh request id before invoking the endpoint, so the callback is in
 * place before the call is made.
 */
package unnamed;

import org.json.JSONObject;

public final class JsonRequestFunction<I, O> implements AsyncCall<I, O> {
    public final ResultFuture<JsEngine> contextFuture;
    public final String endpoint;
    public final JsonSerializer<I> argsEncoder;
    public final ResponseParser<O> responseDecoder;

    public JsonRequestFunction(
            ResultFuture<JsEngine> contextFuture,
            String endpoint,
            JsonSerializer<I> argsEncoder,
            ResponseParser<O> responseDecoder) {
        this.contextFuture = contextFuture;
        this.endpoint = endpoint;
        this.argsEncoder = argsEncoder;
        this.responseDecoder = responseDecoder;
    }

    @Override
    public final ResultFuture<O> send(I message) throws Exception {
        return FutureTransforms.transformAsync(
                this.contextFuture,
                (AsyncCall<JsEngine, O>) contextApi ->
                        sendRequest(message, contextApi),
                TaskExecutors.defaultExecutor);
    }

    public final ResultFuture sendRequest(Object message, JsEngine contextApi) throws Exception {
        SettableResultFuture result = new SettableResultFuture<>();
        String id = IdUtil.newRequestId();
        ResponseRegistry.instance.register(id, new ResponseCallback(this, result));

        JSONObject obj = new JSONObject();
        obj.put("", id);
        // The request object pairs the new request id with the encoded arguments.
        obj.put("args", this.argsEncoder.toJson((I) message));

        contextApi.invokeFunction(this.endpoint, obj);

        // The future is returned before any reply arrives; this method never completes it.
        return result;
    }
}
