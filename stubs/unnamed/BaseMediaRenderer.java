// Stand-in for the media player's BaseRenderer: a renderer of one track type (1 audio, 2 video, 3 text).
package unnamed;

public abstract class BaseMediaRenderer implements FormatRenderer {
    public final int trackType;

    public BaseMediaRenderer(int trackType) {
        this.trackType = trackType;
    }
}
