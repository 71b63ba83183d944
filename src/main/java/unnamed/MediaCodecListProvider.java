/*
 * Lists the device's media codecs for API 21 and later. The constructor chooses between all codecs
 * and regular codecs. The codec array is fetched lazily by whichever of the count or index methods
 * is called first, then reused. The secure-decoder support check asks the capabilities for the
 * secure-playback feature.
 */
package unnamed;

import android.annotation.TargetApi;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

@TargetApi(21)
public final class MediaCodecListProvider implements CodecListSource {
	
    public final int codecKind;
    public MediaCodecInfo[] codecInfos;
	
    @Override
    public final boolean isSecurePlaybackSupported(String mimeType, MediaCodecInfo.CodecCapabilities capabilities) {
		return capabilities.isFeatureSupported("secure-playback");
	}


	@Override
	public final int getCodecCount() {
        // Fetching once and caching keeps later count and index calls from rebuilding the codec
        // list.
        if (this.codecInfos == null) {
            this.codecInfos = new MediaCodecList(this.codecKind).getCodecInfos();
        }
        return this.codecInfos.length;
		
	}

	@Override
	public final MediaCodecInfo getCodecInfoAt(int index) {
		if (this.codecInfos == null) {
			this.codecInfos = new MediaCodecList(this.codecKind).getCodecInfos();
		}
		// The index must lie in 0 to getCodecCount()-1, or an ArrayIndexOutOfBoundsException
		// follows.
		return this.codecInfos[index];
	}

	@Override
	public final boolean secureDecodersExplicit() {
		// Always true, because secure support is reported per codec through
		// isSecurePlaybackSupported.
		return true;
	}

	public MediaCodecListProvider(boolean secure) {
		// ALL_CODECS includes codecs beyond the regular set, such as secure ones, so secure=true
		// widens the list.
		this.codecKind = secure ? MediaCodecList.ALL_CODECS : MediaCodecList.REGULAR_CODECS;
	}

}
