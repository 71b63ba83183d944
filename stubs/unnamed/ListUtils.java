// Stand-in for the media/ad SDK's argument and state checks (ListUtils, also called StateChecks).
package unnamed;

public final class ListUtils {
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
