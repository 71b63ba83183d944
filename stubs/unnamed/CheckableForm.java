// Stand-in for the form that ToggleCheckWatcher serves: the check box it flips.
package unnamed;

import android.widget.CheckBox;

public class CheckableForm {
    public final CheckBox optionCheck;

    public CheckableForm(CheckBox optionCheck) {
        this.optionCheck = optionCheck;
    }

    public static boolean isChecked(CheckableForm form) {
        return form.optionCheck.isChecked();
    }
}
