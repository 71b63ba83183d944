/*
 * Defines a lite protobuf-style message whose state is a set of public long, int and boolean
 * fields. A static initializer creates the shared default instance and registers it with
 * LiteMessage before any instance or Builder is used. The Builder starts from that default, and
 * the generic message machinery reaches instances, builders, schema and parser through
 * dynamicMethod.
 */
package unnamed;

public final class ConfigProto extends LiteMessage<ConfigProto, ConfigProto.Builder> implements LiteMessageOrBuilder {
    public static final ConfigProto DEFAULT_INSTANCE;
    public static volatile MessageParser<ConfigProto> PARSER;
    public int bitField0;
    public long timestampMillis;
    public int level;
    public boolean enabled;
    public boolean flagged;
    public boolean visible;
    public boolean active;
    public int count;

    public static final class Builder extends LiteMessage.BaseBuilder<ConfigProto, ConfigProto.Builder> implements LiteMessageOrBuilder {
        public Builder(MethodSwitchMap switchMap) {
            super(ConfigProto.DEFAULT_INSTANCE);
        }
    }

    static {
        ConfigProto configProto = new ConfigProto();
        DEFAULT_INSTANCE = configProto;
        LiteMessage.defaultInstances.put(ConfigProto.class, configProto);
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // i is one-based, hence i - 1. The mapped ordinals 1 to 7 give a new message, a new
        // Builder, schema info, the default instance, a parser, the constant byte 1 and null, and
        // any other ordinal throws.
        switch (MethodSwitchMap.methodOrdinals[i - 1]) {
            case 1:
                return new ConfigProto();
            case 2:
                return new Builder(null);
            case 3:
                // The schema's object array has an enum verifier in its fourth slot, with strings
                // in the others.
                Object[] objArr = {"", "", "", ProtoEnumSupport.verifier(), "", "", "", "", ""};
                ConfigProto configProto = DEFAULT_INSTANCE;
                return new MessageSchemaInfo(configProto, "", objArr);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                synchronized (ConfigProto.class) {
                    return new LiteMessage.DefaultParser<>(DEFAULT_INSTANCE);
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
