/*
 * Copies the chosen formats out of the group, sorts them with FormatComparator and maps each back
 * to its group index; equals and hashCode use only the group's identity and those indices.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzhs;

import java.util.Arrays;

/**
 * A selection of tracks from a format group; the selected formats are kept sorted.
 */
public abstract class BaseTrackChoice {

  public int cachedHash;
  public final FormatGroup trackGroup;
  public final int length;
  public final zzhs[] formats;
  public final int[] trackIndices;

  public BaseTrackChoice(FormatGroup _trackGroup, int... tracks)
  {
    boolean bool = true;
    int i = tracks.length;
    if (i <= 0) {
      bool = false;
    }
    ListUtils.checkArgument(bool);
    if (_trackGroup == null) {
      throw new NullPointerException();
    }
    this.trackGroup = _trackGroup;
    length = tracks.length;
    formats = new zzhs[length];
    for (i = 0; i < tracks.length; i++) {
      // A track number outside the group's formats array throws ArrayIndexOutOfBoundsException.
      formats[i] = trackGroup.formats[tracks[i]];
    }
    Arrays.sort(formats, new FormatComparator(null));
    trackIndices = new int[length];
    for (i = 0; i < length; i++) {
      // index of the format within the group, -1 if it is not found
      int index = -1;
      for (int j = 0; j < trackGroup.formats.length; j++) {
        // Matched by reference, so a format object listed twice in the group maps to its first
        // index. For a group [A, B, C] and tracks (2, 0), trackIndices is {0, 2} if
        // FormatComparator puts A before C, else {2, 0}.
        if (formats[i] == trackGroup.formats[j]) {
          index = j;
          break;
        }
      }
      trackIndices[i] = index;
    }
  }

  /**
   * Returns the number of tracks in the selection.
   */
  public final int getLength()
  {
    return trackIndices.length;
  }

  /**
   * Returns the format of the track at a given index in the selection.
   */
  public final zzhs getFormat(int index)
  {
    return formats[index];
  }
  public int hashCode()
  {
    // A computed hash of 0 is not remembered and is worked out again on each call.
    if (cachedHash == 0)
    {
      int j = System.identityHashCode(this.trackGroup);
      this.cachedHash = ((j * 31) + Arrays.hashCode(trackIndices));
    }
    return cachedHash;
  }

  public boolean equals(Object obj)
  {
    if (this == obj) {
      return true;
    }
    if ((obj == null) || (getClass() != obj.getClass())) {
      return false;
    }
    BaseTrackChoice other = (BaseTrackChoice)obj;
    return (trackGroup == other.trackGroup) && (Arrays.equals(trackIndices, other.trackIndices));
  }
}
