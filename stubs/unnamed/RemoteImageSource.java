// Stand-in for the ad SDK's remote image of a native ad (ad services are not rebuilt here).
package unnamed;

public interface RemoteImageSource {
}
