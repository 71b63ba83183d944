/*
 * Forwards events to a dispatcher held only weakly, so the listener does not keep it alive.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class WeakEventListener implements EventListener<Object> {
    public WeakReference<EventDispatcher> target;

    public WeakEventListener(EventDispatcher eventTarget, EventTargetToken value) {
        this.target = new WeakReference<EventDispatcher>(eventTarget);
    }

    @Override
    public final void onEvent(Object sender, Map<String, String> data) {
        EventDispatcher current = this.target.get();
        // Once the dispatcher is collected, events are silently dropped.
        if (current == null) return;

        // Only events whose eventName is "_ac" reach the handler; all others are ignored.
        if ("_ac".equals(data.get("eventName")))
            current.handler.handleEvent();
    }
}
