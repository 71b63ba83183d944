// Stand-in for protobuf-lite's generated verifier of ConfigProto's enum field (values not in this project).
package unnamed;

public final class ProtoEnumSupport implements EnumValueVerifier {
    public static final ProtoEnumSupport INSTANCE = new ProtoEnumSupport();

    public static EnumValueVerifier verifier() {
        return INSTANCE;
    }
}
