// Stand-in for the ad SDK's remote call context (ad services are not rebuilt here).
package unnamed;

public class RemoteCallContext {
}
