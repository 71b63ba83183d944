// Stand-in for the media player's SelectionOverride (FormatSelector only looks them up).
package unnamed;

public final class TrackOverride {
}
