// Stand-in for the media player's DefaultTrackSelector.Parameters, with that class's defaults.
package unnamed;

/**
 * Fields are mutable here, while the library's Parameters fields are final.
 */
public final class SelectionParameters {
    public int maxVideoWidth = Integer.MAX_VALUE;
    public int maxVideoHeight = Integer.MAX_VALUE;
    public int maxVideoBitrate = Integer.MAX_VALUE;
    public int viewportWidth = Integer.MAX_VALUE;
    public int viewportHeight = Integer.MAX_VALUE;
    public boolean viewportOrientationMayChange = true;
    public boolean exceedVideoConstraintsIfNecessary = true;
    public boolean exceedRendererCapabilitiesIfNecessary = true;
}
