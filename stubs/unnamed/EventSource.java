// Stand-in for the ad SDK's event source of an event listener (ad services are not rebuilt here).
package unnamed;

public interface EventSource {
}
