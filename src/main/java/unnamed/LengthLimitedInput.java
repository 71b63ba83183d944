/*
 * Text watcher and input filter that caps input at maxLength. The input counts as valid only when
 * the last seen text is exactly that long.
 */
package unnamed;

import android.text.Editable;
import android.text.Spanned;

public class LengthLimitedInput implements InputRule {
    public int maxLength;
    public String value;

    public LengthLimitedInput(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public boolean isFull() {
        String str = this.value;
        // value is null until the first afterTextChanged, so an untouched field is never full.
        return str != null && str.length() == this.maxLength;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        this.value = editable.toString();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public boolean isValid() {
        return isFull();
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Returns null to accept deletions and any insertion that keeps the text within maxLength,
        // and returns "" to drop the whole insertion otherwise. With max 4 and dest "123", typing
        // at 3 gives 3-3+3+1=4, which is kept, while a fifth char gives 5 and is dropped.
        return (end <= 0 || (dest.length() - dend) + dstart + end <= this.maxLength) ? null : "";
    }

    @Override
    public String getValue() {
        return this.value;
    }
}
