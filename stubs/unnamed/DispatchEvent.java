// Stand-in for the ad SDK's dispatched event (ad services are not rebuilt here).
package unnamed;

public class DispatchEvent {
}
