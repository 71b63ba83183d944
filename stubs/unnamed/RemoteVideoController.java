// Stand-in for the ad SDK's RemoteVideoController type that AdLoaderInterface names (ad services are not rebuilt here).
package unnamed;

public interface RemoteVideoController {
}
