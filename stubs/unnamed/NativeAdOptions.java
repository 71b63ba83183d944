// Stand-in for the ad SDK's native-ad options (ad services are not rebuilt here).
package unnamed;

public class NativeAdOptions {
    /**
     * Only video options are carried here, while the SDK's builder also sets image, AdChoices and
     * media aspect options.
     */
    public final VideoOptions videoOptions;

    NativeAdOptions(Builder builder) {
        videoOptions = builder.videoOptions;
    }

    public static class Builder {
        public VideoOptions videoOptions;

        public NativeAdOptions build() {
            return new NativeAdOptions(this);
        }
    }
}
