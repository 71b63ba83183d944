// Stand-in for the ad SDK's service message (ad services are not rebuilt here).
package unnamed;

public class ServiceMessage {
}
