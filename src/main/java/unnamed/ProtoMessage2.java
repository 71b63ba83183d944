package unnamed;

public final class ProtoMessage2 extends LiteMessage<ProtoMessage2, ProtoMessage2.Builder> implements LiteMessageOrBuilder {
    public final static ProtoMessage2 defaultInstance;
    public static volatile MessageParser<ProtoMessage2> defaultParser;
    public int bitField;
    public int intValue;
    public boolean boolValue;

    static {
        ProtoMessage2 instance = new ProtoMessage2();
        defaultInstance = instance;
        LiteMessage.defaultInstanceMap.put(ProtoMessage2.class, instance);
    }

    @Override
    public final Object dispatch(int op, Object param, Object extra) {
        switch (MethodSwitchMap.methodOrdinals[op - 1]) {
            case 1: {
                return new ProtoMessage2();
            }
            case 2: {
                return new Builder(null);
            }
            case 3: {
                Object[] c = new Object[]{"", "", ProtoEnum.Verifier.instance(), ""};
                final String str = "";
                final ProtoMessage2 instance = defaultInstance;
                Object info = new MessageSchemaInfo(instance, str, c);
                return  info;
            }
            case 4: {
                return defaultInstance;
            }
            case 5: {
                synchronized (ProtoMessage2.class) {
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

    public static final class Builder extends LiteMessage.BaseBuilder<ProtoMessage2, ProtoMessage2.Builder> implements LiteMessageOrBuilder {
        public Builder(MethodSwitchMap unused) {
            super(defaultInstance);
        }
    }
}
