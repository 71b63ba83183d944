/*
 * Defines a scan configuration message and its nested per-page options as lite messages. Each type
 * keeps a shared default instance, registers it when its class initializes, and answers every
 * generic operation through a single dynamicMethod switch. The outer message carries an enabled
 * flag, a details object and two PageOptions, while PageOptions holds crop, auto-rotate, color and
 * grayscale flags; both types also keep an int bitField beside these fields.
 */
package unnamed;

public final class ScanConfig extends LiteMessage<ScanConfig, ScanConfig.Builder> implements LiteMessageOrBuilder {
    public static final ScanConfig defaultInstance = new ScanConfig();
    public static volatile MessageParser<ScanConfig> parser;
    public PageOptions firstPageOptions;
    public PageOptions secondPageOptions;
    public int bitField;
    public boolean enabled;
    public ConfigDetails details;

    public static final class Builder extends LiteMessage.BaseBuilder<ScanConfig, Builder> implements LiteMessageOrBuilder {
        /**
         * The argument is unused; every builder starts from the shared default instance, so
         * callers pass null.
         */
        public Builder(MethodSwitchMap methodSwitchMap) {
            super(ScanConfig.defaultInstance);
        }
    }

    public static final class PageOptions extends LiteMessage<PageOptions, PageOptions.Builder> implements LiteMessageOrBuilder {
        public static final PageOptions defaultInstance = new PageOptions();
        public static volatile MessageParser<PageOptions> parser;
        public boolean cropEnabled;
        public boolean autoRotate;
        public int bitField;
        public boolean colorEnabled;
        public boolean grayscale;

        public static final class Builder extends LiteMessage.BaseBuilder<PageOptions, Builder> implements LiteMessageOrBuilder {
            public Builder(MethodSwitchMap methodSwitchMap) {
                super(PageOptions.defaultInstance);
            }
        }

        // Registers the default instance for lookup by class.
        static {
            // Static initializers run in textual order, so defaultInstance is already built when
            // it is put into the map.
            LiteMessage.defaultInstances.put(PageOptions.class, defaultInstance);
        }

        // Dispatches the message operations by their method index.
        @Override
        public final Object dynamicMethod(int i, Object obj, Object obj2) {
            // i is 1-based: it indexes methodOrdinals at i - 1, and the ordinal found picks the
            // case. obj and obj2 are ignored in every case, and an ordinal outside 1 to 7 throws
            // UnsupportedOperationException.
            switch (MethodSwitchMap.methodOrdinals[i - 1]) {
                case 1:
                    return new PageOptions();
                case 2:
                    return new Builder(null);
                case 3:
                    // The schema info pairs the default instance with an info string and five
                    // object entries.
                    return new MessageSchemaInfo(defaultInstance, "", new Object[]{"", "", "", "", ""});
                case 4:
                    return defaultInstance;
                case 5:
                    synchronized (PageOptions.class) {
                        // Each call builds a new parser bound to the default instance, while
                        // holding the class lock.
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
        // This runs after defaultInstance is assigned, so the map never receives null for this
        // class.
        LiteMessage.defaultInstances.put(ScanConfig.class, defaultInstance);
    }

    // Dispatches the message operations by their method index.
    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // Uses the same 1-based lookup as PageOptions, but cases 1, 2 and 4 return ScanConfig
        // objects; both extra arguments are unused.
        switch (MethodSwitchMap.methodOrdinals[i - 1]) {
            case 1:
                return new ScanConfig();
            case 2:
                return new Builder(null);
            case 3:
                return new MessageSchemaInfo(defaultInstance, "", new Object[]{"", "", "", "", ""});
            case 4:
                return defaultInstance;
            case 5:
                synchronized (ScanConfig.class) {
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
