// Stand-in for androidx.transition's package-private ViewUtils: its impl.
package unnamed;

import android.view.View;

public final class ViewAlphaUtils {
    public static final ViewPropertyBase impl = new ViewPropertyImpl();

    public static float getAlpha(View view) {
        return impl.getAlpha(view);
    }
}
