/*
 * Sends log text to android.util.Log when the message's level reaches the static threshold
 * logLevel. The tag, the threshold and the context sit in static fields shared by every caller.
 * init stores the application context, not the Context it was handed.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * The app's log: messages at or above logLevel go to android.util.Log under the set tag.
 */
public class Logger {

    /** From the most to the least detailed; NONE logs nothing. */
    public enum LogLevel {
        VERBOSE(Log.VERBOSE), DEBUG(Log.DEBUG), INFO(Log.INFO), WARN(Log.WARN), ERROR(Log.ERROR), NONE(Integer.MAX_VALUE);

        public final int priority;

        LogLevel(int priority) {
            this.priority = priority;
        }
    }

    public static LogLevel logLevel = LogLevel.WARN;
    public static LogLevel fileLevel = LogLevel.NONE;
    public static String tag = "Logger";
    public static Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static void setTag(String newTag) {
        tag = newTag;
    }

    /** Logs the message (and the throwable, if any) when level is at or above logLevel. */
    public static boolean log(LogLevel level, String message, Throwable throwable) {
        // Example: with logLevel WARN (priority 5), a DEBUG message (priority 3) fails 3 < 5 and
        // log returns false. NONE has priority Integer.MAX_VALUE, which is above every other
        // level, so setting logLevel to NONE drops all messages.
        if (level == LogLevel.NONE || level.priority < logLevel.priority) {
            return false;
        }
        String text = throwable == null ? message : message + '\n' + Log.getStackTraceString(throwable);
        Log.println(level.priority, tag, text);
        return true;
    }
}
