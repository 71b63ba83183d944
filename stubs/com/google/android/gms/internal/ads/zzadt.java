// Stand-in for the ad SDK's AdChoices info view (zzadt): a plain frame laid out with the given parameters (ad services are not rebuilt here).
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.widget.RelativeLayout;

import unnamed.NativeAdData;

public class zzadt extends RelativeLayout {
    public zzadt(Context context, NativeAdData data, RelativeLayout.LayoutParams params) {
        super(context);
        setLayoutParams(params);
    }
}
