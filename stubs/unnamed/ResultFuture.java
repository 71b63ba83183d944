// Stand-in for the ad SDK's result future: a SettableFuture delegate (Guava) (ad services are not rebuilt here).
package unnamed;

import com.google.common.util.concurrent.SettableFuture;

public class ResultFuture<T> {
    public final SettableFuture<T> delegate = SettableFuture.create();

    public void set(T value) {
        verifySet(delegate.set(value));
    }

    /** Reports a second value set on the same future. */
    public static void verifySet(boolean wasSet) {
        if (!wasSet) {
            AdsRuntime.INSTANCE.errorReporter.report(
                    new IllegalStateException("Provided SettableFuture with multiple values."), "SettableFuture");
        }
    }
}
