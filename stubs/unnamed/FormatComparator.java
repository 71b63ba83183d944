// Stand-in for the media player's DecreasingBandwidthComparator: highest bitrate first.
package unnamed;

import com.google.android.gms.internal.ads.zzhs;

import java.util.Comparator;

public final class FormatComparator implements Comparator<zzhs> {
    public FormatComparator(Object unused) {
    }

    @Override
    public int compare(zzhs a, zzhs b) {
        return b.c - a.c;
    }
}
