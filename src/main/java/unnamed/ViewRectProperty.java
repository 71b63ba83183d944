package unnamed;

import android.graphics.Rect;
import android.util.Property;
import android.view.View;

public final class ViewRectProperty extends Property {
    public ViewRectProperty(Class cls, String name) {
        super(cls, name);
    }

    @Override
    public Object get(Object view) {
        return ViewBounds.getBounds((View) view);
    }

    @Override
    public void set(Object view, Object rect) {
        ViewBounds.setBounds((View) view, (Rect) rect);
    }
}
