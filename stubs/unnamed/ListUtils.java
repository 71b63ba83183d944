// Stand-in for the libraries' shared checks and module helpers that the first commit calls through ListUtils.
package unnamed;

import android.content.Context;

public final class ListUtils {
    /** Returns value, or throws a NullPointerException with message when it is null. */
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /** The service module's provider method: a service configured from its three parts. */
    public static ConfiguredService provideService(Context context, ServiceConfig config, ServiceExecutor executor) {
        return new ConfiguredService(context, config, executor);
    }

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
