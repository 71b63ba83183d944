// Stand-in for the ad SDK's registry of tracker listeners (ad services are not rebuilt here).
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class TrackerRegistry {
    static final TrackerRegistry instance = new TrackerRegistry();

    public final Set<Object> listeners = new HashSet<>();

    public static TrackerRegistry getInstance() {
        return instance;
    }

    public void register(Object listener) {
        listeners.add(listener);
    }

    public void unregister(Object listener) {
        listeners.remove(listener);
    }
}
