/*
 * Groups a config, a store and a logger into final fields that the constructor sets once.
 */
package unnamed;

public final class ServiceBundle {
    public final ServiceConfig config;
    public final ServiceStore store;
    public final ServiceLogger logger;

    public ServiceBundle(ServiceConfig config, ServiceStore store, ServiceLogger logger) {
        this.config = config;
        this.store = store;
        this.logger = logger;
    }

}
