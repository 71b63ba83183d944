// Stand-in for the ad SDK's media Format (zzhs): a track's bitrate, video size and selection flags.
package com.google.android.gms.internal.ads;

public final class zzhs {
    /** Bitrate in bits per second, or -1 if unknown. */
    public final int c;
    /** Video width and height in pixels, or -1 if unknown. */
    public final int k;
    public final int l;
    /** Selection flags: 1 = default, 2 = forced. */
    public final int y;

    public zzhs(int bitrate, int width, int height, int selectionFlags) {
        c = bitrate;
        k = width;
        l = height;
        y = selectionFlags;
    }

    /** The number of pixels, or -1 if the width or height is unknown. */
    public final int a() {
        return k == -1 || l == -1 ? -1 : k * l;
    }
}
