// Stand-in for firebase-iid's token SyncTask (the token exchange with the push service is not rebuilt):
// without a network it waits for one through an InstanceIdReceiver; with one it counts a sync.
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.firebase.iid.FirebaseInstanceId;

public class TokenSyncTask implements Runnable {
    public final Context context;
    public final FirebaseInstanceId scheduler;
    public volatile int syncs;

    public TokenSyncTask(Context context, FirebaseInstanceId scheduler) {
        this.context = context;
        this.scheduler = scheduler;
    }

    public Context getContext() {
        return context;
    }

    /** Whether the device has a connected network. */
    public boolean isReady() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Unlike firebase-iid's SyncTask, this stub never takes a wake lock around its work.
     */
    @Override
    public void run() {
        if (isReady()) {
            syncs++;
        } else {
            context.registerReceiver(new InstanceIdReceiver(this),
                    new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }
}
