// Stand-in for the libraries' shared checks and module helpers called through ListUtils.
package unnamed;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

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

    /** Calls the listener held in ref, if one is set; a RemoteException is logged. */
    public static <T> void callIfSet(AtomicReference<T> ref, RemoteCallback<T> call) {
        T listener = ref.get();
        if (listener != null) {
            try {
                call.onResult(listener);
            } catch (RemoteException e) {
                AdLogger.logError("#007 Could not call remote method.", e);
            }
        }
    }

    /** Adds the flag's value when it is not empty. */
    public static void addValue(List<String> list, FlagKey<String> flag) {
        String value = FlagsHolder.instance.flags.get(flag);
        if (!TextUtils.isEmpty(value)) {
            list.add(value);
        }
    }
}
