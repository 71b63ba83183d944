package unnamed;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class WeakEventListener implements EventListener<Object> {
    /**
     * Held weakly, so this listener does not keep the target alive.
     */
    public WeakReference<EventTarget> target;

    public WeakEventListener(EventTarget eventTarget, EventTargetToken value) {
        this.target = new WeakReference<EventTarget>(eventTarget);
    }

    @Override
    public final void onEvent(Object sender, Map<String, String> data) {
        EventTarget current = this.target.get();
        // Events arriving after the target is collected are dropped. Only "_ac" events are
        // forwarded.
        if (current == null) return;

        if ("_ac".equals(data.get("eventName")))
            current.handler.handleEvent();
    }
}
