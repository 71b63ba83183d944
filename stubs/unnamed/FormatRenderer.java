// Stand-in for the media player's RendererCapabilities queries: how well a renderer plays a format.
package unnamed;

import com.google.android.gms.internal.ads.zzhs;

public interface FormatRenderer extends RendererHandle {
    /** Bits 0-2: 4 handled, 3 exceeds capabilities, 2 unsupported subtype, 1 unsupported type, 0 none. */
    int supportsFormat(zzhs format) throws PlayerException;

    int supportsMixedMimeTypeAdaptation() throws PlayerException;
}
