/*
 * Small static helpers: two prepare and show a Dialog in the order Android needs, and the rest
 * join strings for messages, logs and file names.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.Window;

/**
 * Dialog and string helpers shared by the screens.
 */
public class ViewUtils {

    /**
     * Prepares a dialog before it is shown: window feature, cancelable flag and content layout.
     */
    public static Window setupDialog(Dialog dialog, int feature, boolean cancelable, int layoutRes) {
        // requestWindowFeature has to run before setContentView installs the content; called after
        // it, Android throws AndroidRuntimeException.
        dialog.requestWindowFeature(feature);
        dialog.setCancelable(cancelable);
        dialog.setContentView(layoutRes);
        return dialog.getWindow();
    }

    /**
     * Gives the window a plain background colour, shows the dialog and returns the view with the
     * given id.
     */
    public static View findDialogView(int color, Window window, Dialog dialog, int id) {
        window.setBackgroundDrawable(new ColorDrawable(color));
        dialog.show();
        // Looks the id up after the dialog is shown, and gives null when no view has that id.
        return dialog.findViewById(id);
    }

    public static String buildMessage(String prefix, String value) {
        return prefix + value;
    }

    public static void logValue(String prefix, int value) {
        // Logs at debug level under AppUtils.TAG, e.g. prefix "count " and value 3 log "count 3".
        Log.d(AppUtils.TAG, prefix + value);
    }

    public static StringBuilder builderOf(String start) {
        return new StringBuilder().append(start);
    }

    public static String buildFileName(String name, String suffix) {
        return name + suffix;
    }

    public static String buildFileName(String name, String part, String extension) {
        // No separator is added: ("scan", "_2", ".pdf") gives "scan_2.pdf".
        return name + part + extension;
    }

    public static String formatMessage(int capacity, String first, int a, String second, int b) {
        // capacity only pre-sizes the builder: ("Page ", 3, " of ", 5) gives "Page 3 of 5".
        return new StringBuilder(capacity).append(first).append(a).append(second).append(b).toString();
    }
}
