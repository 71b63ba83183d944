// Stand-in for the media player's MappedTrackInfo: which groups went to which renderer, and their support.
package unnamed;

public final class RendererMappingInfo {
    public final int[] rendererTrackTypes;
    public final TrackGroupList[] rendererTrackGroups;
    public final int[] mixedMimeTypeAdaptiveSupports;
    public final int[][][] rendererFormatSupports;
    public final TrackGroupList unmappedTrackGroups;

    public RendererMappingInfo(int[] rendererTrackTypes, TrackGroupList[] rendererTrackGroups,
            int[] mixedMimeTypeAdaptiveSupports, int[][][] rendererFormatSupports,
            TrackGroupList unmappedTrackGroups) {
        this.rendererTrackTypes = rendererTrackTypes;
        this.rendererTrackGroups = rendererTrackGroups;
        this.mixedMimeTypeAdaptiveSupports = mixedMimeTypeAdaptiveSupports;
        this.rendererFormatSupports = rendererFormatSupports;
        this.unmappedTrackGroups = unmappedTrackGroups;
    }
}
