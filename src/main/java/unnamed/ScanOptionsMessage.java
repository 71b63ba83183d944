/*
 * Lite message type whose behaviour is selected through dynamicMethod. A static block creates one
 * default instance and registers it in LiteMessage.defaultInstanceMap under this class.
 * dynamicMethod then uses that instance to seed builders, schema info and parsers. ScanMode
 * supplies the numeric mode codes, and its verifier is passed into the schema.
 */
package unnamed;

public final class ScanOptionsMessage extends LiteMessage<ScanOptionsMessage, ScanOptionsMessage.Builder> implements LiteMessageOrBuilder {
    public static final ScanOptionsMessage defaultInstance;
    public static volatile MessageParser<ScanOptionsMessage> parser;
    public float scale_;
    public boolean autoCrop_;
    public boolean enhance_;
    public int bitField0_;
    public int mode_;
    public int pageLimit_;
    public ScanConfig source_;

    public enum ScanMode implements LiteEnum {
        MODE_UNSPECIFIED(0),
        STREAM(1),
        SINGLE_IMAGE(2);
        
        /**
         * Numeric code of the constant (0, 1 or 2), set by the constructor and printed by
         * toString.
         */
        public final int value;

        @Override
        public final String toString() {
            return "<" + ScanMode.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.value + " name=" + name() + '>';
        }

        public static EnumValueVerifier getEnumVerifier() {
            return ScanModeVerifier.INSTANCE;
        }

        ScanMode(final int i) {
            this.value = i;
        }
    }

    public static final class Builder extends LiteMessage.BaseBuilder<ScanOptionsMessage, Builder> implements LiteMessageOrBuilder {
        /**
         * The argument is ignored; every builder starts from defaultInstance.
         */
        public Builder(final MethodSwitchMap methodMap) {
            super(ScanOptionsMessage.defaultInstance);
        }
    }

    static {
        final ScanOptionsMessage scanOptionsMessage = new ScanOptionsMessage();
        defaultInstance = scanOptionsMessage;
        // Registers under the class key, so class-keyed lookups find the same object that case 4
        // returns.
        LiteMessage.defaultInstanceMap.put(ScanOptionsMessage.class, scanOptionsMessage);
    }

    @Override
    public final Object dynamicMethod(final int i, final Object obj, final Object obj2) {
        // The request number is 1-based, so i = 1 reads index 0 of methodOrdinals. Any result
        // without a branch throws UnsupportedOperationException, and case 5 builds a fresh parser
        // on each call.
        switch (MethodSwitchMap.methodOrdinals[i - 1]) {
            case 1:
                return new ScanOptionsMessage();
            case 2:
                return new Builder(null);
            case 3:
                return new MessageSchemaInfo(defaultInstance, "", new Object[]{"", "", ScanMode.getEnumVerifier(), "", "", "", "", ""});
            case 4:
                return defaultInstance;
            case 5:
                synchronized (ScanOptionsMessage.class) {
                    return new LiteMessage.DefaultParser<>(defaultInstance);
                }
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
