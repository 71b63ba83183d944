// Stand-in for the SDK's background-state listener.
package unnamed;

public interface StateListener {
    void onStateChanged(boolean active);
}
