package unnamed;

public class SessionController {
    public final Tracker tracker;

    public SessionController(final Tracker tracker) {
        this.tracker = tracker;
    }

    /**
     * Registers the tracker's listener and resumes the tracker.
     */
    public void start() {
        TrackerRegistry.getInstance().register(tracker.listener);
        tracker.resume();
    }

    /**
     * Unregisters the tracker's listener.
     */
    public void stop() {
        TrackerRegistry.getInstance().unregister(tracker.listener);
    }
}
