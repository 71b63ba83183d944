package unnamed;

public final class ProtoMessageTwo extends LiteMessage<ProtoMessageTwo, ProtoMessageTwo.Builder> implements LiteMessageOrBuilder {
    public static final ValueConverter<Integer, ProtoEnum> VALUE_CONVERTER = null;
    public static final ProtoMessageTwo DEFAULT_INSTANCE = new ProtoMessageTwo();
    public static volatile MessageParser<ProtoMessageTwo> PARSER;
    public int zzc;
    public ScanConfig zzd;
    public ScanConfig zze;
    public long zzh;
    public ProtoList zzf;

    public static final class Builder extends LiteMessage.BaseBuilder<ProtoMessageTwo, Builder> implements LiteMessageOrBuilder {
        public Builder(MethodSwitchMap switchMap) {
            super(ProtoMessageTwo.DEFAULT_INSTANCE);
        }
    }

    static {
        LiteMessage.defaultInstances.put(ProtoMessageTwo.class, DEFAULT_INSTANCE);
    }

    public ProtoMessageTwo() {
        zzf = ProtoListImpl.EMPTY;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        switch (MethodSwitchMap.ordinals[i - 1]) {
            case 1:
                return new ProtoMessageTwo();
            case 2:
                return new Builder(null);
            case 3:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ProtoEnum.verifier(), ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                synchronized (ProtoMessageTwo.class) {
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
