/*
 * Protocol-buffer lite message holding an int, a nested InfoMessage, a ProtoList and two longs.
 * dynamicMethod answers the runtime's requests by index through MethodSwitchMap, returning a new
 * instance, a builder, schema info, the default instance, a parser, a constant byte or null. A
 * static block registers the shared default instance with LiteMessage, so the runtime can look it
 * up by class.
 */
package unnamed;

public final class ProtoMessage extends LiteMessage<ProtoMessage, ProtoMessage.Builder> implements LiteMessageOrBuilder {
    public static final ValueConverter<Integer, ProtoEnum> VALUE_CONVERTER = null;
    public static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();
    public static volatile MessageParser<ProtoMessage> PARSER;
    public int zzc;
    public InfoMessage zzd;
    public ProtoList zze;
    public long zzg;
    public long zzh;

    public static final class Builder extends LiteMessage.BaseBuilder<ProtoMessage, Builder> implements LiteMessageOrBuilder {
        public Builder(MethodSwitchMap switchMap) {
            super(ProtoMessage.DEFAULT_INSTANCE);
        }
    }

    static {
        // Runs after DEFAULT_INSTANCE is assigned, because static initializers run in textual
        // order.
        LiteMessage.defaultInstances.put(ProtoMessage.class, DEFAULT_INSTANCE);
    }

    public ProtoMessage() {
        // New messages start with the shared empty list rather than null.
        zze = ProtoListImpl.EMPTY;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // i is 1-based and indexes MethodSwitchMap.ordinals at i - 1. Ordinals outside 1 to 7
        // reach the default case and throw.
        switch (MethodSwitchMap.ordinals[i - 1]) {
            case 1:
                return new ProtoMessage();
            case 2:
                return new Builder(null);
            case 3:
                // The schema info pairs the default instance with field data that includes the
                // ProtoEnum verifier.
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ProtoEnum.verifier(), "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                synchronized (ProtoMessage.class) {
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
