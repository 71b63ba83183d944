/*
 * Exposes a view's clip bounds through the android.util.Property API. get and set delegate to
 * ViewCompat, so any code that drives properties, such as an animator, can read and write them.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Property;
import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewRectProperty extends Property {
    public ViewRectProperty(Class cls, String name) {
        super(cls, name);
    }

    @Override
    public Object get(Object view) {
        return ViewCompat.getClipBounds((View) view);
    }

    @Override
    public void set(Object view, Object rect) {
        ViewCompat.setClipBounds((View) view, (Rect) rect);
    }
}
