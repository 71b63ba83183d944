// Stand-in for the media player's FixedTrackSelection: a selection of exactly one track.
package unnamed;

public final class FixedTrackChoice extends BaseTrackChoice implements TrackChoice {
    public FixedTrackChoice(FormatGroup group, int track) {
        super(group, track);
    }
}
