// Stand-in for the form that ToggleCheckWatcher serves (the form itself is not in the first commit).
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
