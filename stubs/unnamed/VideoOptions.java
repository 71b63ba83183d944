// Stand-in for the ad SDK's video options of a native ad (ad services are not rebuilt here).
package unnamed;

public class VideoOptions {
    public final boolean startMuted;

    VideoOptions(Builder builder) {
        startMuted = builder.startMuted;
    }

    public static class Builder {
        public boolean startMuted = true;

        public VideoOptions build() {
            return new VideoOptions(this);
        }
    }
}
