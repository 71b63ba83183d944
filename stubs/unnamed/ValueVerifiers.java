// Stand-in for protobuf-lite's generated verifier of ScanSession.ScanPage's enum field (values not in this project).
package unnamed;

public final class ValueVerifiers implements EnumValueVerifier {
    public static final ValueVerifiers INSTANCE = new ValueVerifiers();

    public static EnumValueVerifier verifier() {
        return INSTANCE;
    }
}
