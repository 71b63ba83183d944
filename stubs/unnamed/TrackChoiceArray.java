// Stand-in for the media player's TrackSelectionArray: one selection (or null) per renderer.
package unnamed;

public final class TrackChoiceArray {
    public final TrackChoice[] choices;

    public TrackChoiceArray(TrackChoice... choices) {
        this.choices = choices;
    }
}
