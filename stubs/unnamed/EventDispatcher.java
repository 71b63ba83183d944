// Stand-in for the ad SDK's event dispatcher (its dispatch is the SDK's own) (ad services are not rebuilt here).
package unnamed;

import java.util.Map;

public abstract class EventDispatcher {
    public final EventHandler handler;

    public EventDispatcher(EventHandler handler) {
        this.handler = handler;
    }

    public abstract void dispatch(Map values);
}
