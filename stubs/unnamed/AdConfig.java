// Stand-in for the ad SDK's ad configuration of an event handler (ad services are not rebuilt here).
package unnamed;

public class AdConfig {
    public final ADScene scene;

    public AdConfig(ADScene scene) {
        this.scene = scene;
    }
}
