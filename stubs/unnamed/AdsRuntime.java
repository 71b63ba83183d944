// Stand-in for the ad SDK's runtime whose error reporter logs (ad services are not rebuilt here).
package unnamed;

public final class AdsRuntime {
    public static final AdsRuntime INSTANCE = new AdsRuntime();

    public final ErrorReporter errorReporter = new ErrorReporter();

    public static final class ErrorReporter {
        public void report(Throwable error, String tag) {
            AdLogger.logError(tag, error);
        }
    }
}
