// Stand-in for the ad SDK's EventLogger value a factory hands on (ad services are not rebuilt here).
package unnamed;

public class EventLogger {
}
