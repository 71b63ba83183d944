/*
 * Lite protocol message class built on LiteMessage, with a shared default instance, a Builder
 * seeded from it, and dynamicMethod, which answers the framework's requests by number.
 */
package unnamed;

public final class ScanConfigPairMessage extends LiteMessage<ScanConfigPairMessage, ScanConfigPairMessage.Builder> implements LiteMessageOrBuilder {
    public static final ValueConverter<Integer, ProtoEnum> VALUE_CONVERTER = null;
    public static final ScanConfigPairMessage DEFAULT_INSTANCE = new ScanConfigPairMessage();
    public static volatile MessageParser<ScanConfigPairMessage> PARSER;
    public int zzc;
    public ScanConfig zzd;
    public ScanConfig zze;
    public long zzh;
    public ProtoList zzf;

    public static final class Builder extends LiteMessage.BaseBuilder<ScanConfigPairMessage, Builder> implements LiteMessageOrBuilder {
        public Builder(MethodSwitchMap switchMap) {
            super(ScanConfigPairMessage.DEFAULT_INSTANCE);
        }
    }

    static {
        // Static initializers run in text order, so DEFAULT_INSTANCE exists before it is
        // registered under this class.
        LiteMessage.defaultInstances.put(ScanConfigPairMessage.class, DEFAULT_INSTANCE);
    }

    public ScanConfigPairMessage() {
        // A fresh message starts with the shared empty list rather than null.
        zzf = ProtoListImpl.EMPTY;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // The request number is 1-based: i = 1 reads ordinals[0]. The mapped case then yields a
        // new message, a builder, schema info, the default instance, a parser, the byte 1 or null,
        // and any other case throws.
        switch (MethodSwitchMap.ordinals[i - 1]) {
            case 1:
                return new ScanConfigPairMessage();
            case 2:
                return new Builder(null);
            case 3:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ProtoEnum.verifier(), ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                synchronized (ScanConfigPairMessage.class) {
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
