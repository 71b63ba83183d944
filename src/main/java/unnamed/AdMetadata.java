/*
 * Holds the details of one loaded ad: its format, ad unit, JSON payload and a test flag, plus a
 * response id copied from the passed ad object. All fields are final and are set once in the
 * constructor.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzayt;

import org.json.JSONObject;

public final class AdMetadata {
    public final boolean isTest;
    public final String responseId;
    public final String format;
    public final String adUnit;
    public final JSONObject payload;

    public AdMetadata(String format, zzayt ad, String adUnit, JSONObject payload, boolean isTest) {
        this.responseId = ad.b;
        this.payload = payload;
        this.format = format;
        this.adUnit = adUnit;
        this.isTest = isTest;
    }
}
