/*
 * Lite message using the same default-instance and dynamicMethod scheme as ScanOptionsMessage. It
 * holds an int flags field and three message-typed fields, and its Builder starts from the default
 * instance and ignores its argument.
 */
package unnamed;

public final class ScanResultMessage extends LiteMessage<ScanResultMessage,ScanResultMessage.Builder> implements LiteMessageOrBuilder{

    public static final ScanResultMessage defaultInstance;
    public static volatile MessageParser<ScanResultMessage> parser;
    public int flags_;
    public ConfigProto pages_;
    public ScanMetadata metadata_;
    public ScanFilter filter_;

    static {
        ScanResultMessage scanResultMessage=new ScanResultMessage();
        defaultInstance=scanResultMessage;
        // Registered under this class, so class-keyed lookups return the same object that
        // dynamicMethod hands back for case 4.
        LiteMessage.defaultInstanceMap.put(ScanResultMessage.class,scanResultMessage);
    }

    @Override
    public final Object dynamicMethod(final int i,final Object obj,final Object obj2){
        // Branches on methodOrdinals[i - 1]: 1 builds an empty message, 2 a builder, 3 schema
        // info, 4 returns the default instance, 5 a new parser, and 6 and 7 fixed values; anything
        // else throws.
        switch (MethodSwitchMap.methodOrdinals[i-1]){
            case 1:
                return new ScanResultMessage();
            case 2:
                return new Builder(null);
            case 3:
                return new MessageSchemaInfo(defaultInstance,"",new Object[]{"","","",""});
            case 4:
                return defaultInstance;
            case 5:
                synchronized (ScanResultMessage.class){
                    return new LiteMessage.DefaultParser<>(defaultInstance);
                }
            case 6:
                return (byte)1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends LiteMessage.BaseBuilder<ScanResultMessage,Builder> implements LiteMessageOrBuilder{
        public Builder(MethodSwitchMap methodMap){
            super(ScanResultMessage.defaultInstance);
        }
    }

}
