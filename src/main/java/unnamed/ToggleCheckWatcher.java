/*
 * Text watcher that toggles a form's option checkbox whenever the watched text is about to change.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

public class ToggleCheckWatcher implements TextWatcher {

    public final CheckableForm owner;

    public ToggleCheckWatcher(CheckableForm form) {
        owner = form;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        // Before each edit, the checkbox is set to the opposite of what CheckableForm.isChecked
        // reports.
        owner.optionCheck.setChecked(!CheckableForm.isChecked(owner));
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
