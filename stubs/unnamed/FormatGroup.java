// Stand-in for the media player's TrackGroup: formats of the same content that a selection picks from.
package unnamed;

import com.google.android.gms.internal.ads.zzhs;

public final class FormatGroup {
    public final int length;
    public final zzhs[] formats;

    public FormatGroup(zzhs... formats) {
        this.formats = formats;
        this.length = formats.length;
    }
}
