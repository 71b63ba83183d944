/*
 * Defines a scan session message that holds a page count, one ScanPage and a details object, plus
 * the nested ScanPage message with its region, rotation, selected and color flags, and filter.
 * Both types follow the lite-message pattern: a shared default instance registered on class load,
 * builders seeded from that instance, and one dynamicMethod switch that creates instances,
 * builders, schema info and parsers. Each type also keeps an int bitField beside its fields.
 */
package unnamed;

public final class ScanSession extends LiteMessage<ScanSession, ScanSession.Builder> implements LiteMessageOrBuilder {
    public static final ScanSession defaultInstance = new ScanSession();
    public static volatile MessageParser<ScanSession> parser;
    public int pageCount;
    public int bitField;
    public ScanPage page;
    public SessionDetails details;

    public static final class Builder extends LiteMessage.BaseBuilder<ScanSession, Builder> implements LiteMessageOrBuilder {
        /**
         * The argument is never read, which is why the switch can pass null when it creates a
         * builder.
         */
        public Builder(MethodSwitchMap methodSwitchMap) {
            super(ScanSession.defaultInstance);
        }
    }

    public static final class ScanPage extends LiteMessage<ScanPage, ScanPage.Builder> implements LiteMessageOrBuilder {
        public static final ScanPage defaultInstance = new ScanPage();
        public static volatile MessageParser<ScanPage> parser;
        public PageRegion region;
        public int rotation;
        public boolean selected;
        public boolean color;
        public int bitField;
        public PageFilter filter;

        public static final class Builder extends LiteMessage.BaseBuilder<ScanPage, Builder> implements LiteMessageOrBuilder {
            public Builder(MethodSwitchMap methodSwitchMap) {
                // Like the outer builder, it ignores its argument and starts from the ScanPage
                // default instance.
                super(ScanPage.defaultInstance);
            }
        }

        // Registers the default instance for lookup by class.
        static {
            // The default instance is declared above this block, so it is already built when it is
            // registered.
            LiteMessage.defaultInstances.put(ScanPage.class, defaultInstance);
        }

        // Dispatches the message operations by their method index.
        @Override
        public final Object dynamicMethod(int i, Object obj, Object obj2) {
            // i picks methodOrdinals[i - 1], so i must be at least 1 and within the array.
            // Ordinals 1 to 7 map to the cases below and any other ordinal throws
            // UnsupportedOperationException.
            switch (MethodSwitchMap.methodOrdinals[i - 1]) {
                case 1:
                    return new ScanPage();
                case 2:
                    return new Builder(null);
                case 3:
                    // This schema array has seven entries, with a value verifier placed third,
                    // among the string entries.
                    return new MessageSchemaInfo(defaultInstance, "", new Object[]{"", "", ValueVerifiers.verifier(), "", "", "", ""});
                case 4:
                    return defaultInstance;
                case 5:
                    synchronized (ScanPage.class) {
                        // A new parser is created on every call, under the ScanPage class lock.
                        return new LiteMessage.DefaultParser<>(defaultInstance);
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

    // Registers the default instance for lookup by class.
    static {
        LiteMessage.defaultInstances.put(ScanSession.class, defaultInstance);
    }

    // Dispatches the message operations by their method index.
    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // The same ordinal dispatch as ScanPage; obj and obj2 are unused, and the schema info here
        // carries four object entries.
        switch (MethodSwitchMap.methodOrdinals[i - 1]) {
            case 1:
                return new ScanSession();
            case 2:
                return new Builder(null);
            case 3:
                return new MessageSchemaInfo(defaultInstance, "", new Object[]{"", "", "", ""});
            case 4:
                return defaultInstance;
            case 5:
                synchronized (ScanSession.class) {
                    // The parser is rebuilt on each request and bound to ScanSession's default
                    // instance.
                    return new LiteMessage.DefaultParser<>(defaultInstance);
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
