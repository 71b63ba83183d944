/*
 * Acts as a one-shot broadcast receiver. Once its TokenSyncTask reports ready, it enqueues that
 * task with zero delay, unregisters itself from the task's context and drops its task reference.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;

public class InstanceIdReceiver extends BroadcastReceiver {

    public TokenSyncTask owner;

    public InstanceIdReceiver(TokenSyncTask owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        TokenSyncTask task = this.owner;
        // owner becomes null after the first successful run, so any broadcast that still arrives
        // later is ignored.
        if (task == null) {
            return;
        }
        // If the task is not ready, the receiver stays registered and waits for a later broadcast.
        if (!task.isReady()) {
            return;
        }
        FirebaseInstanceId.isDebugLogEnabled();
        TokenSyncTask current = this.owner;
        current.scheduler.enqueueTaskWithDelaySeconds(current, 0L);
        this.owner.getContext().unregisterReceiver(this);
        this.owner = null;
    }
}
