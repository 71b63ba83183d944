/*
 * Encodes a network connection record by adding its network type and mobile subtype as two named
 * fields to the encoder context. The context must be a FieldEncoderContext, or the cast throws
 * ClassCastException. One shared INSTANCE serves all callers.
 */
package unnamed;

import java.io.IOException;

public final class TelephonyInfoEncoder implements ValueEncoder {
    public static final TelephonyInfoEncoder INSTANCE = new TelephonyInfoEncoder();

    @Override
    public void encode(Object obj, Object obj2) throws IOException {
        NetworkConnectionInfo info = (NetworkConnectionInfo) obj;
        EncoderContext context = (EncoderContext) obj2;
        NetworkType networkType = info.networkType;
        FieldEncoderContext fieldContext = (FieldEncoderContext) context;
        fieldContext.add("networkType", networkType);
        MobileSubtype mobileSubtype = info.mobileSubtype;
        fieldContext.add("mobileSubtype", mobileSubtype);
    }
}
