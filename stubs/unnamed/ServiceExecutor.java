// Stand-in for the executor a service runs on (ServiceFactory).
package unnamed;

public class ServiceExecutor {
}
