// Stand-in for the ad SDK's ad error parcel (zzvc) whose b is the error code (ad services are not rebuilt here).
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

public class zzvc implements Parcelable {
    public final int b;

    public zzvc(int b) {
        this.b = b;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(b);
    }
}
