/*
 * Defines a lite protobuf-style message with no declared fields apart from unknownFields, hooked
 * into LiteMessage through dynamicMethod. A static initializer creates and registers the shared
 * default instance, and the Builder starts from that default. dynamicMethod supplies new
 * instances, builders, schema info and parsers on request.
 */
package unnamed;

public final class SettingsProto extends LiteMessage<SettingsProto, SettingsProto.Builder> implements LiteMessageOrBuilder {
    public static final SettingsProto DEFAULT_INSTANCE;
    public static volatile MessageParser<SettingsProto> PARSER;
    public UnknownFieldData unknownFields;

    public static final class Builder extends LiteMessage.BaseBuilder<SettingsProto, SettingsProto.Builder> implements LiteMessageOrBuilder {
        public Builder(MethodSwitchMap switchMap) {
            super(SettingsProto.DEFAULT_INSTANCE);
        }
    }

    static {
        SettingsProto settingsProto = new SettingsProto();
        DEFAULT_INSTANCE = settingsProto;
        LiteMessage.defaultInstances.put(SettingsProto.class, settingsProto);
    }

    public SettingsProto() {
        FieldDefaults defaults = FieldDefaults.INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // The one-based operation index maps through methodOrdinals. Ordinals 1 to 7 give a new
        // message, a Builder, schema info, the default, a parser, the byte 1 and null, and any
        // other ordinal throws.
        switch (MethodSwitchMap.methodOrdinals[i - 1]) {
            case 1:
                return new SettingsProto();
            case 2:
                return new SettingsProto.Builder(null);
            case 3:
                // The schema carries a single object entry, in line with a message that declares
                // no fields of its own.
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                synchronized (SettingsProto.class) {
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
