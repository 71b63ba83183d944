// Stand-in for the media player's RendererCapabilities queries: how well a renderer plays a format.
package unnamed;

import com.google.android.gms.internal.ads.zzhs;

public interface FormatRenderer extends RendererHandle {
    /** Bits 0-1: 3 handled, 2 exceeds capabilities, 1 unsupported subtype, 0 unsupported type. */
    int supportsFormat(zzhs format) throws PlayerException;

    int supportsMixedMimeTypeAdaptation() throws PlayerException;
}
