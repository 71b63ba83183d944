package unnamed;

import java.util.Map;

public final class ConfigCallback implements ConfigResultCallback {
    public final EventDispatcher target;
    public final Map values;

    public ConfigCallback(EventDispatcher who, Map values) {
        this.target = who;
        this.values = values;
    }

    @Override
    public final void onResult(boolean z) {
        this.target.dispatch(this.values);
    }
}
