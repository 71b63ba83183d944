// Stand-in for the SDK's background-state monitor: its state and the listeners told of changes.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class StateMonitor {
    public final Object lock = new Object();
    public boolean active;
    public boolean ready;
    public final List<StateListener> listeners = new ArrayList<>();
}
