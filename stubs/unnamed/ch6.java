// Stand-in for the Play services Task that ML Kit returns: success and failure listeners run on the
// main thread once the work is done, also when they are added after it finished.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class ch6<T> {
    public interface SuccessListener<T> {
        void onSuccess(T result);
    }

    public interface FailureListener {
        void onFailure(Exception e);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<SuccessListener<T>> successListeners = new ArrayList<>();
    private final List<FailureListener> failureListeners = new ArrayList<>();
    private boolean done;
    private T result;
    private Exception error;

    public void a(SuccessListener<T> listener) {
        if (!done) {
            successListeners.add(listener);
        } else if (error == null) {
            // Runs at once on the calling thread here, whereas a Play services Task posts a
            // listener added after completion to the main thread.
            listener.onSuccess(result);
        }
    }

    public void a(FailureListener listener) {
        if (!done) {
            failureListeners.add(listener);
        } else if (error != null) {
            // Likewise run at once here, not posted to the main thread.
            listener.onFailure(error);
        }
    }

    /** Called from any thread when the work ends: error is null on success. */
    public void complete(T result, Exception error) {
        mainHandler.post(() -> {
            this.done = true;
            this.result = result;
            this.error = error;
            if (error == null) {
                for (SuccessListener<T> listener : successListeners) listener.onSuccess(result);
            } else {
                for (FailureListener listener : failureListeners) listener.onFailure(error);
            }
        });
    }
}
