/*
 * Only keeps the activity it was built with; no AdListener method is overridden, so every ad event
 * gets the base class's handling.
 */
package unnamed;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;

/**
 * A native-ad screen's ad listener. A failed load is ignored, which leaves the ad place empty.
 */
public class AdListenerImpl extends AdListener {
    public final Activity activity;

    public AdListenerImpl(Activity activity) {
        this.activity = activity;
    }
}
