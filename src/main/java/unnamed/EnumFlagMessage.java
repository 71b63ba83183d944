/*
 * A message class whose behaviour sits in dispatch: each operation number picks a fixed result,
 * and the static block registers the one default instance so lookups by class find it.
 */
package unnamed;

public final class EnumFlagMessage extends LiteMessage<EnumFlagMessage, EnumFlagMessage.Builder> implements LiteMessageOrBuilder {
    /**
     * Set once in the static block and shared by every builder and parser.
     */
    public final static EnumFlagMessage defaultInstance;
    public static volatile MessageParser<EnumFlagMessage> defaultParser;
    public int bitField;
    public int intValue;
    public boolean boolValue;

    static {
        EnumFlagMessage instance = new EnumFlagMessage();
        defaultInstance = instance;
        LiteMessage.defaultInstanceMap.put(EnumFlagMessage.class, instance);
    }

    @Override
    public final Object dispatch(int op, Object param, Object extra) {
        // op is one-based: op 0 indexes -1 and throws ArrayIndexOutOfBoundsException, and an
        // ordinal outside 1 to 7 ends in UnsupportedOperationException.
        switch (MethodSwitchMap.methodOrdinals[op - 1]) {
            case 1: {
                return new EnumFlagMessage();
            }
            case 2: {
                return new Builder(null);
            }
            case 3: {
                return new MessageSchemaInfo(defaultInstance, "", new Object[]{"", "", ProtoEnum.Verifier.instance(), ""});
            }
            case 4: {
                return defaultInstance;
            }
            case 5: {
                synchronized (EnumFlagMessage.class) {
                    // Each call builds a new parser over the default instance.
                    return new LiteMessage.DefaultParser<>(defaultInstance);
                }
            }
            case 6: {
                return (byte) 1;
            }
            case 7: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static final class Builder extends LiteMessage.BaseBuilder<EnumFlagMessage, EnumFlagMessage.Builder> implements LiteMessageOrBuilder {
        /**
         * The argument is ignored; dispatch passes null.
         */
        public Builder(MethodSwitchMap unused) {
            super(defaultInstance);
        }
    }
}
