package unnamed;

import android.annotation.TargetApi;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

@TargetApi(21)
public final class MediaCodecListProvider implements CodecListSource {
	
    public final int secure;
    public MediaCodecInfo[] codecInfos;
	
    @Override
    public final boolean importantForAccessibility(String mimeType, MediaCodecInfo.CodecCapabilities capabilities) {
		// Answers from the capabilities alone; mimeType is not consulted.
		return capabilities.isFeatureSupported("secure-playback");
	}


	@Override
	public final int getCodecCount() {
        // The codec list is built on the first call to either accessor and reused afterwards.
        if (this.codecInfos == null) {
            this.codecInfos = new MediaCodecList(this.secure).getCodecInfos();
        }
        return this.codecInfos.length;
		
	}

	@Override
	public final MediaCodecInfo getCodecInfoAt(int index) {
		if (this.codecInfos == null) {
			this.codecInfos = new MediaCodecList(this.secure).getCodecInfos();
		}
		return this.codecInfos[index];
	}

	@Override
	public final boolean clear() {
		return true;
	}

	public MediaCodecListProvider(boolean secure) {
		// MediaCodecList takes a kind: 1 is ALL_CODECS, 0 is REGULAR_CODECS.
		this.secure = secure ? 1 : 0;
	}

}
