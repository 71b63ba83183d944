// Stand-in for protobuf-lite's generated verifier of ScanOptionsMessage.ScanMode.
package unnamed;

public final class ScanModeVerifier implements EnumValueVerifier {
    public static final ScanModeVerifier INSTANCE = new ScanModeVerifier();
}
