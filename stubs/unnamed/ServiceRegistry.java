// Stand-in for the ad SDK's service registry (ad services are not rebuilt here).
package unnamed;

public final class ServiceRegistry {
    public static final ServiceRegistry instance = new ServiceRegistry();

    public final IdUtil idUtil = new IdUtil();
}
