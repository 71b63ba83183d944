// Stand-in for the media player's MediaCodecListCompat: the codec list a codec lookup reads.
package unnamed;

import android.media.MediaCodecInfo;

public interface CodecListSource {
    int getCodecCount();

    MediaCodecInfo getCodecInfoAt(int index);

    /** Whether secure decoders must be asked for explicitly. */
    boolean secureDecodersExplicit();

    /** Whether the capabilities allow secure playback. */
    boolean isSecurePlaybackSupported(String mimeType, MediaCodecInfo.CodecCapabilities capabilities);
}
