// Stand-in for a service's configuration (ServiceFactory, ServiceBundle).
package unnamed;

public class ServiceConfig {
}
