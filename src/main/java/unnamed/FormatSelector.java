/*
 * Maps each track group to the renderer that supports its formats best, then picks at most one
 * fixed track per renderer and packs the choices and the mapping into a SelectorResult.
 * selectTracks first calls findRenderer for every group and records per-track support levels.
 * Groups that no renderer supports go in an extra slot at index rendererCount. A video pass then
 * runs before a pass over the other track types, and both score tracks so that any track supported
 * within renderer capabilities outranks every track that needs the exceed flag. Renderers marked
 * in disabledSlots lose their choice. Settings come from parametersRef after the object casts
 * itself to DefaultFormatSelector, so only that subclass can run this method.
 */
package unnamed;

import android.graphics.Point;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.google.android.gms.internal.ads.zzhs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

public abstract class FormatSelector {

    /**
     * Holds overrides for each renderer index, keyed by group list. After selection, each map is
     * looked up with the renderer's mapped groups.
     */
    public final SparseArray<Map<TrackGroupList, TrackOverride>> selectionOverrides = new SparseArray<>();
    /**
     * Renderer indexes whose choice is cleared after selection. An index that was never set reads
     * as false.
     */
    public final SparseBooleanArray disabledSlots = new SparseBooleanArray();
    public TrackSelectorListener listener;

    public final SelectorResult selectTracks(
            RendererHandle[] renderers,
            TrackGroupList groups)
            throws PlayerException {
        // Build the mapping.
        int rendererCount = renderers.length;
        int groupCount = groups.length;

        // One more slot than there are renderers: index rendererCount collects the groups that
        // findRenderer assigns to no renderer.
        int[] rendererTrackGroupCounts = new int[rendererCount + 1];
        FormatGroup[][] rendererTrackGroups = new FormatGroup[rendererCount + 1][];
        int[][][] rendererFormatSupports = new int[rendererCount + 1][][];

        // Each row has room for every group, so the rows hold all groups even if they all map to
        // one renderer. The rows are cut to their real counts later.
        for (int i = 0; i < rendererTrackGroups.length; i++) {
            rendererTrackGroups[i] = new FormatGroup[groupCount];
            rendererFormatSupports[i] = new int[groupCount][];
        }

        int[] mixedMimeTypeAdaptationSupports = new int[rendererCount];
        for (int i = 0; i < rendererCount; i++) {
            FormatRenderer renderer = (FormatRenderer) renderers[i];
            // The reported level is not used; every renderer gets level 4.
            renderer.supportsMixedMimeTypeAdaptation();
            mixedMimeTypeAdaptationSupports[i] = 4;
        }

        // Puts each group in the next free position of its renderer's row, so a group and its
        // support array share the same index.
        for (int i = 0; i < groups.length; i++) {
            FormatGroup group = groups.trackGroups[i];
            int rendererIndex = findRenderer(renderers, group);
            int formatSupports[];
            // Groups with no renderer get a zero-filled support array the size of the group,
            // because no renderer is asked about their tracks.
            if (rendererIndex == rendererCount) {
                formatSupports = new int[group.length];
            } else {
                FormatRenderer renderer = (FormatRenderer) renderers[rendererIndex];
                formatSupports = new int[group.length];
                for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
                    zzhs format = group.formats[trackIndex];
                    // Stores the full value from supportsFormat, whereas findRenderer looked only
                    // at its low two bits.
                    formatSupports[trackIndex] = renderer.supportsFormat(format);
                }
            }
            int trackGroupCount = rendererTrackGroupCounts[rendererIndex];
            rendererTrackGroups[rendererIndex][trackGroupCount] = group;
            rendererFormatSupports[rendererIndex][trackGroupCount] = formatSupports;
            rendererTrackGroupCounts[rendererIndex]++;
        }

        TrackGroupList[] rendererTrackGroupArrays = new TrackGroupList[rendererCount];
        int[] rendererTrackTypes = new int[rendererCount];
        // Cuts each row down to its real group count with Arrays.copyOf and records the renderer's
        // track type.
        for (int i = 0; i < rendererCount; i++) {
            int trackGroupCount = rendererTrackGroupCounts[i];
            rendererTrackGroupArrays[i] =
                    new TrackGroupList(
                            Arrays.copyOf(rendererTrackGroups[i], trackGroupCount));
            rendererFormatSupports[i] =
                    Arrays.copyOf(rendererFormatSupports[i], trackGroupCount);
            rendererTrackTypes[i] = ((BaseMediaRenderer) renderers[i]).trackType;
        }
        // The extra row becomes the list of groups that no renderer took.
        int unassociatedTrackGroupCount = rendererTrackGroupCounts[rendererCount];
        TrackGroupList unassociatedTrackGroups =
                new TrackGroupList(
                        Arrays.copyOf(rendererTrackGroups[rendererCount], unassociatedTrackGroupCount));

        // Throws ClassCastException unless this object is a DefaultFormatSelector.
        DefaultFormatSelector defaultSelector = (DefaultFormatSelector) this;
        TrackChoice[] definitions = new TrackChoice[rendererCount];
        // Reads the parameters once; the whole selection uses that one snapshot.
        SelectionParameters parameters = defaultSelector.parametersRef.get();

        // Select a video track for the first video renderer that gets one.
        boolean seenVideoRendererWithMappedTracks = false;
        // Renderers with track type 2 are handled here, and the switch below skips them.
        for (int i = 0; i < rendererCount; i++) {
            if (2 == ((BaseMediaRenderer) renderers[i]).trackType) {
                // After one video renderer has a choice, later video renderers keep a null
                // definition.
                if (!seenVideoRendererWithMappedTracks) {
                    TrackGroupList videoGroups = rendererTrackGroupArrays[i];
                    int[][] formatSupport = rendererFormatSupports[i];
                    int maxVideoWidth = parameters.maxVideoWidth;
                    int maxVideoHeight = parameters.maxVideoHeight;
                    int maxVideoBitrate = parameters.maxVideoBitrate;
                    int viewportWidth = parameters.viewportWidth;
                    int viewportHeight = parameters.viewportHeight;
                    boolean orientationMayChange = parameters.viewportOrientationMayChange;
                    boolean exceedConstraints = parameters.exceedVideoConstraintsIfNecessary;
                    boolean exceedCapabilities = parameters.exceedRendererCapabilitiesIfNecessary;

                    FormatGroup bestGroup = null;
                    int bestTrackIndex = 0;
                    // Starting at zero lets the first scored track win, because every score is at
                    // least 1.
                    int bestScore = 0;
                    int bestPixelCount = -1;
                    int bestBitrate = -1;

                    for (int groupIndex = 0; groupIndex < videoGroups.length; groupIndex++) {
                        FormatGroup trackGroup = videoGroups.trackGroups[groupIndex];
                        // Starts with every track index; the viewport filter below may remove
                        // some.
                        ArrayList<Integer> adaptiveTrackList = new ArrayList<>(trackGroup.length);
                        for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {
                            adaptiveTrackList.add(Integer.valueOf(trackIndex));
                        }
                        // Stays at MAX_VALUE when the viewport is unbounded or no track fills it,
                        // and then the list is left as it is.
                        int maxPixelCount = Integer.MAX_VALUE;
                        if (viewportWidth != Integer.MAX_VALUE && viewportHeight != Integer.MAX_VALUE) {
                            // Find the smallest track that still fills the viewport.
                            for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {
                                zzhs interval = trackGroup.formats[trackIndex];
                                int trackWidth = interval.k;
                                int trackHeight;
                                // Tracks whose k or l is not positive are left out of the size
                                // search.
                                if (trackWidth > 0 && (trackHeight = interval.l) > 0) {
                                    int fitWidth;
                                    int fitHeight;
                                    if (orientationMayChange
                                            && (trackWidth > trackHeight) != (viewportWidth > viewportHeight)) {
                                        // Rotate the viewport to match the track's orientation.
                                        fitWidth = viewportHeight;
                                        fitHeight = viewportWidth;
                                    } else {
                                        fitWidth = viewportWidth;
                                        fitHeight = viewportHeight;
                                    }
                                    // Cross products compare aspect ratios without dividing. For a
                                    // 1280x720 track in a 1920x1080 box, both products are
                                    // 1382400, so the box becomes 1920 by ceil(1382400/1280) =
                                    // 1080.
                                    int widthRatioFloor = trackWidth * fitHeight;
                                    int heightRatioFloor = trackHeight * fitWidth;
                                    Point maxDimensionsForInterval;
                                    if (widthRatioFloor >= heightRatioFloor) {
                                        maxDimensionsForInterval = new Point(
                                                fitWidth,
                                                MediaUtil.ceilDivide(heightRatioFloor, trackWidth)
                                        );
                                    } else {
                                        maxDimensionsForInterval = new Point(
                                                MediaUtil.ceilDivide(widthRatioFloor, trackHeight),
                                                fitHeight
                                        );
                                    }
                                    int intervalPixelCount = trackWidth * trackHeight;
                                    // A track fills the box when both sides reach 98% of it,
                                    // truncated to an int. In a 1920x1080 box, a 1920x1080 track
                                    // passes (1920 >= 1881, 1080 >= 1058) and sets maxPixelCount
                                    // to 2073600, while a 1280x720 track fails.
                                    if (trackWidth >= (int) (maxDimensionsForInterval.x * 0.98F)
                                            && trackHeight >= (int) (maxDimensionsForInterval.y * 0.98F)
                                            && intervalPixelCount < maxPixelCount) {
                                        maxPixelCount = intervalPixelCount;
                                    }
                                }
                            }

                            if (maxPixelCount != Integer.MAX_VALUE) {
                                // Drop the tracks that are larger than that size.
                                for (int listIndex = adaptiveTrackList.size() - 1; listIndex >= 0; listIndex--) {
                                    int formatIndex = adaptiveTrackList.get(listIndex);
                                    int pixelCount = trackGroup.formats[formatIndex].a();
                                    if (pixelCount == -1 || pixelCount > maxPixelCount) {
                                        adaptiveTrackList.remove(listIndex);
                                    }
                                }
                            }
                        }

                        int[] trackSupport = formatSupport[groupIndex];
                        for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {
                            // A track that fails isSupported with exceedCapabilities is never a
                            // candidate.
                            if (DefaultFormatSelector.isSupported(trackSupport[trackIndex], exceedCapabilities)) {
                                zzhs format = trackGroup.formats[trackIndex];
                                // Within constraints means the track survived the viewport filter
                                // and each of k, l and c is -1 or no more than maxVideoWidth,
                                // maxVideoHeight and maxVideoBitrate in turn.
                                boolean isWithinConstraints = adaptiveTrackList.contains(trackIndex)
                                        && (format.k == -1
                                        || format.k <= maxVideoWidth)
                                        && (format.l == -1
                                        || format.l <= maxVideoHeight)
                                        && (format.c == -1
                                        || format.c <= maxVideoBitrate);
                                // Tracks outside the constraints still compete when
                                // exceedConstraints is set, but with a lower score.
                                if (isWithinConstraints || exceedConstraints) {
                                    int score;
                                    // A track scores 2 inside the constraints and 1 outside, plus
                                    // 1000 when supported without exceeding capabilities. So 1002
                                    // beats 1001, which beats 2, which beats 1.
                                    if (isWithinConstraints) {
                                        score = 2;
                                    } else {
                                        score = 1;
                                    }
                                    boolean withinCapabilities = DefaultFormatSelector.isSupported(
                                            trackSupport[trackIndex], false);
                                    if (withinCapabilities) {
                                        score += 1000;
                                    }
                                    boolean selectTrack = score > bestScore;
                                    // A tie compares a() first, and compares c only when the a()
                                    // values are equal.
                                    if (score == bestScore) {
                                        int comparison;
                                        if (format.a() != bestPixelCount) {
                                            comparison = DefaultFormatSelector.compareFormatValues(
                                                    format.a(), bestPixelCount);
                                        } else {
                                            comparison = DefaultFormatSelector.compareFormatValues(
                                                    format.c, bestBitrate);
                                        }
                                        // The tie-break runs in one of two directions. A track
                                        // inside both the constraints and the capabilities needs a
                                        // positive comparison to replace the best; every other
                                        // tied track needs a negative one.
                                        selectTrack = withinCapabilities && isWithinConstraints
                                                ? comparison > 0
                                                : comparison < 0;
                                    }
                                    // All five best-so-far values change together, so later ties
                                    // are compared against the current best.
                                    if (selectTrack) {
                                        bestBitrate = format.c;
                                        bestPixelCount = format.a();
                                        bestTrackIndex = trackIndex;
                                        bestScore = score;
                                        bestGroup = trackGroup;
                                    }
                                }
                            }
                        }
                    }
                    // One fixed track from the best group, or null when no track qualified.
                    definitions[i] =
                            (bestGroup == null) ? null : new FixedTrackChoice(bestGroup, bestTrackIndex);
                    // Set only when a track was chosen, so a later video renderer gets its turn if
                    // this one found nothing.
                    seenVideoRendererWithMappedTracks = (definitions[i] != null);
                }
                int videoGroupCount = rendererTrackGroupArrays[i].length;
            }
        }

        // Select for each of the other renderers.
        boolean seenAudioRendererWithMappedTracks = false;
        boolean seenTextRendererWithMappedTracks = false;
        for (int i = 0; i < rendererCount; i++) {
            switch (((BaseMediaRenderer) renderers[i]).trackType) {
                case 1:
                    if (!seenAudioRendererWithMappedTracks) {
                        TrackGroupList group = rendererTrackGroupArrays[i];
                        int[][] formatSupport = rendererFormatSupports[i];
                        boolean exceedCapabilities = parameters.exceedRendererCapabilitiesIfNecessary;

                        // A group index of -1 means nothing is picked yet, and the score starts at
                        // 0 so any candidate beats it.
                        int bestGroupIndex = -1;
                        int bestTrackIndex = -1;
                        int bestScore = 0;

                        for (int groupIndex = 0; groupIndex < group.length; groupIndex++) {
                            FormatGroup trackGroup = group.trackGroups[groupIndex];
                            int[] trackSupport = formatSupport[groupIndex];
                            for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {
                                if (DefaultFormatSelector.isSupported(trackSupport[trackIndex], exceedCapabilities)) {
                                    zzhs format = trackGroup.formats[trackIndex];
                                    int score = 1;
                                    // Bit 1 of y raises the score from 1 to 2, and 1000 is again
                                    // added for support within capabilities. The strict > keeps
                                    // the first track when scores are equal.
                                    if ((format.y & 1) != 0) {
                                        score = 2;
                                    }
                                    if (DefaultFormatSelector.isSupported(trackSupport[trackIndex], false)) {
                                        score += 1000;
                                    }
                                    if (score > bestScore) {
                                        bestScore = score;
                                        bestGroupIndex = groupIndex;
                                        bestTrackIndex = trackIndex;
                                    }
                                }
                            }
                        }

                        definitions[i] = (bestGroupIndex == -1)
                                ? null
                                : new FixedTrackChoice(group.trackGroups[bestGroupIndex], bestTrackIndex);
                        seenAudioRendererWithMappedTracks = (definitions[i] != null);
                    }
                    break;
                case 2:
                    // Video renderers were already handled in the first pass.
                    break;
                case 3:
                    if (!seenTextRendererWithMappedTracks) {
                        TrackGroupList group = rendererTrackGroupArrays[i];
                        int[][] formatSupport = rendererFormatSupports[i];
                        boolean exceedCapabilities = parameters.exceedRendererCapabilitiesIfNecessary;
                        int bestGroupIndex = -1;
                        int bestTrackIndex = 0;
                        int bestScore = 0;

                        for (int groupIndex = 0; groupIndex < group.length; groupIndex++) {
                            FormatGroup trackGroup = group.trackGroups[groupIndex];
                            int[] trackSupport = formatSupport[groupIndex];
                            for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {
                                if (DefaultFormatSelector.isSupported(trackSupport[trackIndex], exceedCapabilities)) {
                                    zzhs format = trackGroup.formats[trackIndex];
                                    int score;
                                    // For text, bit 1 of y gives 3, otherwise bit 2 gives 1, and a
                                    // track with neither bit is skipped. A text renderer whose
                                    // tracks lack both bits therefore gets no choice.
                                    boolean isDefault = (format.y & 1) != 0;
                                    boolean isForced = (format.y & 2) != 0;
                                    if (isDefault) {
                                        score = 3;
                                    } else {
                                        if (!isForced) {
                                            continue;
                                        }
                                        score = 1;
                                    }
                                    if (DefaultFormatSelector.isSupported(trackSupport[trackIndex], false)) {
                                        score += 1000;
                                    }
                                    if (score > bestScore) {
                                        bestScore = score;
                                        bestGroupIndex = groupIndex;
                                        bestTrackIndex = trackIndex;
                                    }
                                }
                            }
                        }

                        definitions[i] = (bestGroupIndex == -1)
                                ? null
                                : new FixedTrackChoice(group.trackGroups[bestGroupIndex], bestTrackIndex);
                        seenTextRendererWithMappedTracks = (definitions[i] != null);
                    }
                    break;
                // Other track types use the same scoring as audio, without the first-renderer
                // rule.
                default:
                    {
                        int trackType = ((BaseMediaRenderer) renderers[i]).trackType;
                        TrackGroupList group = rendererTrackGroupArrays[i];
                        int[][] formatSupport = rendererFormatSupports[i];
                        boolean exceedCapabilities = parameters.exceedRendererCapabilitiesIfNecessary;
                        int bestGroupIndex = -1;
                        int bestTrackIndex = 0;
                        int bestScore = 0;

                        for (int groupIndex = 0; groupIndex < group.length; groupIndex++) {
                            FormatGroup trackGroup = group.trackGroups[groupIndex];
                            int[] trackSupport = formatSupport[groupIndex];
                            for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {
                                if (DefaultFormatSelector.isSupported(trackSupport[trackIndex], exceedCapabilities)) {
                                    int score;
                                    if ((trackGroup.formats[trackIndex].y & 1) != 0) {
                                        score = 2;
                                    } else {
                                        score = 1;
                                    }
                                    if (DefaultFormatSelector.isSupported(trackSupport[trackIndex], false)) {
                                        score += 1000;
                                    }
                                    if (score > bestScore) {
                                        bestScore = score;
                                        bestGroupIndex = groupIndex;
                                        bestTrackIndex = trackIndex;
                                    }
                                }
                            }
                        }

                        definitions[i] = (bestGroupIndex == -1)
                                ? null
                                : new FixedTrackChoice(group.trackGroups[bestGroupIndex], bestTrackIndex);
                    }
                    break;
            }
        }

        // Clear disabled renderers; overrides cannot be applied.
        for (int rendererIndex = 0; rendererIndex < rendererCount; rendererIndex++) {
            // A disabled renderer keeps its groups in the mapping info but gets no track, and so
            // gets a null RendererConfig below.
            if (this.disabledSlots.get(rendererIndex)) {
                definitions[rendererIndex] = null;
            } else {
                TrackGroupList rendererTrackGroup = rendererTrackGroupArrays[rendererIndex];
                Map<TrackGroupList, TrackOverride> overrides = this.selectionOverrides.get(rendererIndex);
                if ((overrides == null ? null : overrides.get(rendererTrackGroup)) != null) {
                    throw new NoSuchMethodError();
                }
            }
        }
        // The mapping info holds every renderer's type, groups and support levels, plus the
        // unassociated groups, whether or not a track was chosen.
        RendererMappingInfo additionalInfo =
                new RendererMappingInfo(
                        rendererTrackTypes,
                        rendererTrackGroupArrays,
                        mixedMimeTypeAdaptationSupports,
                        rendererFormatSupports,
                        unassociatedTrackGroups);
        // A renderer with a choice gets RendererConfig.DEFAULT; the others get null.
        RendererConfig[] rendererSupports = new RendererConfig[rendererCount];
        for (int i = 0; i < rendererCount; i++) {
            rendererSupports[i] = definitions[i] != null ? RendererConfig.DEFAULT : null;
        }
        return new SelectorResult(groups, new TrackChoiceArray(definitions), additionalInfo, rendererSupports);
    }

    public final void onSelectionActivated(Object info) {
        RendererMappingInfo additionalInfo = (RendererMappingInfo) info;
    }

    // Returns the renderer that best supports the group, or renderers.length if none does.
    private int findRenderer(RendererHandle[] renderers, FormatGroup trackGroup) throws PlayerException {
        // Starts at renderers.length, the unassociated slot, so a group that every renderer
        // reports as level 0 goes there.
        int rendererIndex = renderers.length;
        int bestRendererSupportLevel = 0;
        // Only a strictly higher level moves the choice, so a tie stays with the earlier renderer.
        // For example, level 2 from renderer 0 and level 2 from renderer 1 keep renderer 0, while
        // a 3 from any renderer returns that renderer at once.
        for (int i = 0; i < renderers.length; i++) {
            RendererHandle renderer = renderers[i];

            for (int j = 0; j < trackGroup.length; j++) {
                // Get support for format type
                zzhs format = trackGroup.formats[j];
                int rendererSupportLevel = ((FormatRenderer) renderer).supportsFormat(format) & 3;

                if (rendererSupportLevel > bestRendererSupportLevel) {
                    rendererIndex = i;
                    bestRendererSupportLevel = rendererSupportLevel;
                    if (bestRendererSupportLevel == 3) {
                        return i;
                    }
                }
            }
        }
        return rendererIndex;
    }

}
