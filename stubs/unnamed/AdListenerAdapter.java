// Stand-in for the ad SDK's wrapper that hands load events to an AdListener (ad services are not rebuilt here).
package unnamed;

import com.google.android.gms.ads.AdListener;

public class AdListenerAdapter {
    public final AdListener listener;

    public AdListenerAdapter(AdListener listener) {
        this.listener = listener;
    }
}
