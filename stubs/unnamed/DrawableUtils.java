// Stand-in for the sticker library's drawable lookup (com.xiaopo.flying:sticker, not served):
// hands on to androidx ContextCompat.
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class DrawableUtils {
    public static Drawable getDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
