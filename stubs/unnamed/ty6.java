// Stand-in for ML Kit's shared context (MlKitContext): hands out the one telemetry logger its callers ask for.
package unnamed;

public class ty6 {
    private static final ty6 INSTANCE = new ty6();
    private final lp5 logger = new lp5();

    public static ty6 a() {
        return INSTANCE;
    }

    /**
     * The type is ignored here, whereas MlKitContext looks up the component registered for it.
     */
    public lp5 a(Class<lp5> type) {
        return logger;
    }
}
