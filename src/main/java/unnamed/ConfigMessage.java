package unnamed;

public final class ConfigMessage extends LiteMessage<ConfigMessage, ConfigMessage.Builder>
        implements LiteMessageView {
    public static final ConfigMessage defaultInstance;
    public static volatile MessageParser<ConfigMessage> parser;

    static {
        ConfigMessage configMessage = new ConfigMessage();
        defaultInstance = configMessage;
        LiteMessage.defaultInstanceMap.put(ConfigMessage.class, configMessage);
    }

    public int zzc;
    public int zze;
    public String zzd = "";

    public static final class Builder
            extends LiteMessage.MessageBuilder<ConfigMessage, ConfigMessage.Builder>
            implements LiteMessageView {
        public Builder(ConfigMessageSwitchMap unused) {
            super(ConfigMessage.defaultInstance);
        }

    }

    @Override
    public final Object dispatch(int method, Object firstArg, Object secondArg) {

        switch (ConfigMessageSwitchMap.methodCases[method - 1]) {
            case 1:
                return new ConfigMessage();

            case 2:
                return new ConfigMessage.Builder(null);

            case 3:
                Object[] customSerialization = new Object[]{"", "", ""};
                return new RawMessageSchema(defaultInstance, "", customSerialization);

            case 4:
                return defaultInstance;
            case 5:
                synchronized (ConfigMessage.class) {
                    return new LiteMessage.InstanceParser<>(defaultInstance);
                }
            case 6:
                return (byte) 1;
            case 7:
                return null;
        }
        throw new UnsupportedOperationException();
    }
}
