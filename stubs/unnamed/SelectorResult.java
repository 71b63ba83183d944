// Stand-in for the media player's TrackSelectorResult: the selections with the mapping they came from.
package unnamed;

public final class SelectorResult {
    public final TrackGroupList groups;
    public final TrackChoiceArray selections;
    public final Object info;
    public final RendererConfig[] rendererConfigurations;

    public SelectorResult(TrackGroupList groups, TrackChoiceArray selections, Object info,
            RendererConfig[] rendererConfigurations) {
        this.groups = groups;
        this.selections = selections;
        this.info = info;
        this.rendererConfigurations = rendererConfigurations;
    }
}
