// Stand-in for the ad SDK's initialisation status (ad services are not rebuilt here): it carries nothing.
package unnamed;

public class InitStatus {
}
