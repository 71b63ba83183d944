// Stand-in for the ad SDK's dispatch handler (ad services are not rebuilt here).
package unnamed;

public interface DispatchHandler {
    void handle(DispatchEvent event);
}
