// Stand-in for the media player's TrackSelector.InvalidationListener.
package unnamed;

public interface TrackSelectorListener {
}
