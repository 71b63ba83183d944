/*
 * A lite message type with two int fields and one String field. Its dispatch method answers the
 * base class's numbered requests by mapping each request number through
 * MethodSwitchMap.methodOrdinals. The static block creates the shared default instance and
 * registers it in LiteMessage.defaultInstanceMap under this class.
 */
package unnamed;

public final class ConfigMessage extends LiteMessage<ConfigMessage, ConfigMessage.Builder>
        implements LiteMessageOrBuilder {
    public static final ConfigMessage defaultInstance;
    public static volatile MessageParser<ConfigMessage> parser;

    static {
        // Created once when the class loads, so every builder and parser this class returns starts
        // from the same default object.
        ConfigMessage configMessage = new ConfigMessage();
        defaultInstance = configMessage;
        LiteMessage.defaultInstanceMap.put(ConfigMessage.class, configMessage);
    }

    public int zzc;
    public int zze;
    /**
     * Starts empty, so a new message never holds null here.
     */
    public String zzd = "";

    public static final class Builder
            extends LiteMessage.BaseBuilder<ConfigMessage, ConfigMessage.Builder>
            implements LiteMessageOrBuilder {
        public Builder(MethodSwitchMap unused) {
            super(ConfigMessage.defaultInstance);
        }

    }

    @Override
    public final Object dispatch(int method, Object firstArg, Object secondArg) {

        // The method number is 1-based. The mapped ordinal picks the case, and ordinals other than
        // 1 to 7 reach UnsupportedOperationException.
        switch (MethodSwitchMap.methodOrdinals[method - 1]) {
            case 1:
                return new ConfigMessage();

            case 2:
                return new ConfigMessage.Builder(null);

            case 3:
                Object[] customSerialization = new Object[]{"", "", ""};
                return new MessageSchemaInfo(defaultInstance, "", customSerialization);

            case 4:
                return defaultInstance;
            case 5:
                // Each request builds a new parser over the default instance while holding the
                // class lock.
                synchronized (ConfigMessage.class) {
                    return new LiteMessage.DefaultParser<>(defaultInstance);
                }
            case 6:
                return (byte) 1;
            case 7:
                return null;
        }
        throw new UnsupportedOperationException();
    }
}
