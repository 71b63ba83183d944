// Stand-in for the ad SDK's event handler of an event dispatcher (ad services are not rebuilt here).
package unnamed;

public interface EventHandler {
    void handleEvent();
}
