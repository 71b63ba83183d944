/*
 * Reacts to an EngineResult event by moving the callback into the owner's list, unregistering it
 * from the state's registry and making this state the owner's active one, all while holding the
 * owner's lock.
 */
package unnamed;

import java.util.Map;

public final class EngineStateListener implements EventListener<EngineResult> {
    public final EngineHolder owner;
    public final EngineState state;
    public final EngineCallback callback;

    public EngineStateListener(EngineHolder owner, EngineState state, EngineCallback callback) {
        this.owner = owner;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final void onEvent(EngineResult result, Map map) {
        synchronized (owner.lock) {
            // Only acts when the status is neither -1 nor 1. The whole update runs under
            // owner.lock, so pendingCount, callbacks and activeState change together.
            if (!(state.getStatus() == -1 || state.getStatus() == 1)) {
                owner.pendingCount = 0;
                owner.callbacks.add(callback);
                FutureValues.of(state.target.registry.unregister(callback));
                owner.activeState = state;
                Diagnostics.record();
            }
        }
    }
}
