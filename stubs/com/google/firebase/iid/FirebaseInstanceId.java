// Stand-in for firebase-iid's FirebaseInstanceId (the push service is not rebuilt; the served artifact
// keeps these members package-private): its debug-log switch and its delayed task queue.
package com.google.firebase.iid;

import android.util.Log;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class FirebaseInstanceId {
    public final ScheduledExecutorService syncExecutor = Executors.newSingleThreadScheduledExecutor();

    public static boolean isDebugLogEnabled() {
        return Log.isLoggable("FirebaseInstanceId", Log.DEBUG);
    }

    public void enqueueTaskWithDelaySeconds(Runnable task, long delaySeconds) {
        syncExecutor.schedule(task, delaySeconds, TimeUnit.SECONDS);
    }
}
