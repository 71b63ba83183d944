/*
 * Receives a response as either JSON or a string and delivers it to a ResultFuture. JSON is run
 * through the request's parser, and a JSONException fails the future. A string becomes a
 * TextResult. Each callback's finally block calls completion.complete(), whether the future was
 * set or not.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonResponseCallback implements ResponseListener {
    public final ParsingRequest responseParser;
    public final CompletionHandle completion;
    public final ResultFuture future;

    public JsonResponseCallback(ParsingRequest responseParser, CompletionHandle completion, ResultFuture future) {
        this.responseParser = responseParser;
        this.completion = completion;
        this.future = future;
    }

    @Override
    public final void onJsonResult(JSONObject jsonObject) {
        try {
            // The parsed value, whatever the parser returns, becomes the future's result.
            this.future.set(responseParser.parser.parse(jsonObject));
        } catch (IllegalStateException e) {
        } catch (JSONException e2) {
            // A parse failure is stored as the future's exception, and the boolean returned by
            // setException is handed to verifySet.
            ResultFuture.verifySet(this.future.delegate.setException(e2));
        } finally {
            // In finally, so the completion handle is signalled even when parsing throws.
            completion.complete();
        }
    }

    @Override
    public final void onStringResult(String str) {
        try {
            if (str == null) {
                // A null string is delivered as an empty TextResult; a false return means the
                // future already held a value, which is reported to the error reporter instead of
                // being thrown.
                if (!this.future.delegate.set(new TextResult())) {
                    AdsRuntime.INSTANCE.errorReporter.report(
                            new IllegalStateException("Provided SettableFuture with multiple values."),
                            "SettableFuture");
                }
            } else {
                if (!this.future.delegate.set(new TextResult(str))) {
                    AdsRuntime.INSTANCE.errorReporter.report(
                            new IllegalStateException("Provided SettableFuture with multiple values."),
                            "SettableFuture");
                }
            }
        } catch (IllegalStateException e) {
        } finally {
            completion.complete();
        }
    }
}
