// Stand-in for the ad SDK's tracker (its resume is the SDK's own) (ad services are not rebuilt here).
package unnamed;

public abstract class Tracker {
    public final Object listener;

    public Tracker(Object listener) {
        this.listener = listener;
    }

    public abstract void resume();
}
