/*
 * Adapts a boolean result callback to EventDispatcher: whatever the flag, onResult dispatches the
 * stored map to the target.
 */
package unnamed;

import java.util.Map;

public final class ConfigCallback implements ConfigResultCallback {
    public final EventDispatcher target;
    public final Map values;

    public ConfigCallback(EventDispatcher target, Map values) {
        this.target = target;
        this.values = values;
    }

    @Override
    public final void onResult(boolean z) {
        this.target.dispatch(this.values);
    }
}
