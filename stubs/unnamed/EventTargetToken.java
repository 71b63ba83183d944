// Stand-in for the ad SDK's event-target token (ad services are not rebuilt here).
package unnamed;

public class EventTargetToken {
}
