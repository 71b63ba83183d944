package unnamed;

import java.util.Map;

public final class DispatchListener implements EventListener {
    public final EventDispatcher dispatcher;

    public DispatchListener(EventDispatcher eventDispatcher) {
        this.dispatcher = eventDispatcher;
    }

    @Override
    public final void onEvent(Object obj, Map map) {
        EventDispatcher eventDispatcher = this.dispatcher;
        EventSource source = (EventSource) obj;
        eventDispatcher.handler.handleEvent();
    }
}
