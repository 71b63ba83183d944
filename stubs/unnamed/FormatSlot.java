// Stand-in for the media player's FormatHolder: where a read hands back a format.
package unnamed;

import com.google.android.gms.internal.ads.zzhs;

public final class FormatSlot {
    public zzhs format;
}
