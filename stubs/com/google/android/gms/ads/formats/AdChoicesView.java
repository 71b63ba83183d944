// Stand-in for the ad SDK's AdChoices view: an empty frame (ad services are not rebuilt here).
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.widget.FrameLayout;

public class AdChoicesView extends FrameLayout {
    public AdChoicesView(Context context) {
        super(context);
    }
}
