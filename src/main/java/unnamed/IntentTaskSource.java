/*
 * Pairs an intent with a completion source. Calling complete settles that source with a null Void
 * result, so anything waiting on it can go on.
 */
package unnamed;

import android.content.Intent;

public class IntentTaskSource {
    public final CompletionSource<Void> taskSource = new CompletionSource<>();
    public final Intent intent;

    public IntentTaskSource(Intent intent) {
        this.intent = intent;
    }

    public void complete() {
        this.taskSource.setResult(null);
    }
}
