/*
 * Runs under the owner's lock and turns an active, ready StateMonitor inactive, then tells each
 * listener the state is now false.
 */
package unnamed;

public final class ListenerDispatchTask implements Runnable {
    public final StateMonitor owner;

    public ListenerDispatchTask(StateMonitor owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        synchronized (this.owner.lock) {
            if (this.owner.active && this.owner.ready) {
                // The flag is cleared before notifying, so a second run does nothing until active
                // is set again.
                this.owner.active = false;
                for (StateListener listener : this.owner.listeners) {
                    try {
                        listener.onStateChanged(false);
                    } catch (Exception e) {
                        // Swallow the exception
                    }
                }
            }
        }
    }
}
