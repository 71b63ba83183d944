// Stand-in for the ad SDK's request-handler response (ad services are not rebuilt here).
package unnamed;

public interface RequestResponse {
}
