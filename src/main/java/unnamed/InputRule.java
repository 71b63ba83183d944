/*
 * One object can serve as a field's InputFilter and its TextWatcher.
 */
package unnamed;

import android.text.InputFilter;
import android.text.TextWatcher;

/**
 * A rule for a text field: it filters what is typed, watches the text and says whether it is
 * complete.
 */
public interface InputRule extends InputFilter, TextWatcher {
    String getValue();

    boolean isValid();

    boolean isFull();
}
