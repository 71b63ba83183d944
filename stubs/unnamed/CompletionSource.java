// Stand-in for the tasks library's TaskCompletionSource, on the JDK's CompletableFuture.
package unnamed;

import java.util.concurrent.CompletableFuture;

public class CompletionSource<T> extends CompletableFuture<T> {
    /** Completes the task; a second result is refused. */
    public void setResult(T result) {
        if (!complete(result)) {
            throw new IllegalStateException("Task is already complete");
        }
    }
}
