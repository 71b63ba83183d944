// Stand-in for the ad SDK's host of an overlay window (ad services are not rebuilt here).
package unnamed;

public interface OverlayHost {
}
