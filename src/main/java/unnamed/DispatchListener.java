/*
 * Event listener that ignores the event source and map and simply asks the dispatcher's handler to
 * handle the event.
 */
package unnamed;

import java.util.Map;

public final class DispatchListener implements EventListener<EventSource> {
    public final EventDispatcher dispatcher;

    public DispatchListener(EventDispatcher eventDispatcher) {
        this.dispatcher = eventDispatcher;
    }

    @Override
    public final void onEvent(EventSource source, Map map) {
        this.dispatcher.handler.handleEvent();
    }
}
