// Stand-in for the media player's TrackGroupArray: the format groups offered to the renderers.
package unnamed;

public final class TrackGroupList {
    public final int length;
    public final FormatGroup[] trackGroups;

    public TrackGroupList(FormatGroup... trackGroups) {
        this.trackGroups = trackGroups;
        this.length = trackGroups.length;
    }
}
