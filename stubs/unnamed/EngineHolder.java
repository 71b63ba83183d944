// Stand-in for the ad SDK's engine holder and its callback registry (ad services are not rebuilt here).
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EngineHolder {
    public final Object lock = new Object();
    public int pendingCount;
    public final List<EngineCallback> callbacks = new ArrayList<>();
    public EngineState activeState;
    public final CallbackRegistry registry = new CallbackRegistry();

    public static final class CallbackRegistry {
        public final Set<EngineCallback> callbacks = new HashSet<>();

        public boolean unregister(EngineCallback callback) {
            return callbacks.remove(callback);
        }
    }
}
