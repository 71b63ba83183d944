// Stand-in for the ad SDK's mediation adapter factory (ad services are not rebuilt here): there are no adapters.
package unnamed;

public class AdapterCreator {
}
