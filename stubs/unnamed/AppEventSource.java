// Stand-in for the ad SDK's app-event source of a mediation adapter (ad services are not rebuilt here).
package unnamed;

public interface AppEventSource {
}
