// Stand-in for the ad SDK's service client of a request handler (ad services are not rebuilt here).
package unnamed;

public class ServiceClient {
}
