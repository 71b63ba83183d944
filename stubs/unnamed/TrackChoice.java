// Stand-in for the media player's TrackSelection: the tracks chosen from one group.
package unnamed;

import com.google.android.gms.internal.ads.zzhs;

public interface TrackChoice {
    int getLength();

    zzhs getFormat(int index);
}
