package unnamed;

import android.util.Property;
import android.view.View;

/**
 * A {@link Property} that gets and sets the alpha of a {@link View}.
 */
public final class AlphaProperty extends Property {

    public AlphaProperty(Class type, String name) {
        super(type, name);

    }

    /**
     * Low-level getter for the alpha of a View.
     *
     * @param object The View to read the alpha from.
     * @return The value of the alpha
     */
    @Override
    public Object get(Object object) {
        View view = (View) object;
        return ViewAlphaUtils.getAlpha(view);

    }

    /**
     * Low-level setter for the alpha of a View.
     *
     * @param object The View to set the alpha on.
     * @param value  The ALPHA value of the property.
     */
    @Override
    public void set(Object object, Object value) {
        View view = (View) object;
        float alpha = (float) value;
        ViewAlphaUtils.impl.setAlpha(view, alpha);

    }
}
