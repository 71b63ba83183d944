// Stand-in for the media player's DefaultTrackSelector: FormatSelector with its parameters and support checks.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public class DefaultFormatSelector extends FormatSelector {
    public final AtomicReference<SelectionParameters> parametersRef =
            new AtomicReference<>(new SelectionParameters());

    /** Handled (3), or exceeding capabilities (2) when that is allowed. */
    public static boolean isSupported(int formatSupport, boolean allowExceedsCapabilities) {
        int support = formatSupport & 3;
        return support == 3 || (allowExceedsCapabilities && support == 2);
    }

    /** Compares two values where -1 means unknown and is lower than any known value. */
    public static int compareFormatValues(int first, int second) {
        if (first == -1) {
            return second == -1 ? 0 : -1;
        }
        return second == -1 ? 1 : first - second;
    }
}
