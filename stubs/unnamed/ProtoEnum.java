// Stand-in for a protobuf-lite enum of ProtoMessage, EnumFlagMessage and ScanConfigPairMessage, with its verifier.
package unnamed;

/** Its values are not in this project. */
public enum ProtoEnum implements LiteEnum {
    ;

    public static EnumValueVerifier verifier() {
        return Verifier.instance();
    }

    public static final class Verifier implements EnumValueVerifier {
        private static final Verifier INSTANCE = new Verifier();

        public static Verifier instance() {
            return INSTANCE;
        }
    }
}
