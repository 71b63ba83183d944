// Stand-in for the ad SDK's task executors: the default one runs on the calling thread (ad services are not rebuilt here).
package unnamed;

import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    public static final Executor defaultExecutor = MoreExecutors.directExecutor();
}
