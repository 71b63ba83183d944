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
    public CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        return (i2 <= 0 || (spanned.length() - i4) + i3 + i2 <= this.maxLength) ? null : "";
    }

    @Override
    public String getValue() {
        return this.value;
    }
}
