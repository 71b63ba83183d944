// Stand-in for the ad SDK's response info (ad services are not rebuilt here).
package unnamed;

public class ResponseInfo {
}
