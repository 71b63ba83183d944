// Stand-in for androidx.transition's package-private ViewUtilsBase: the view operations transitions use.
package unnamed;

import android.graphics.Matrix;
import android.view.View;

/**
 * Declares the abstract view operations that an implementation such as ViewPropertyImpl must
 * supply.
 */
public abstract class ViewPropertyBase {
    public abstract void setAlpha(View view, float alpha);

    public abstract float getAlpha(View view);

    public abstract void transformMatrixToLocal(View view, Matrix matrix);

    public abstract void setTransitionVisibility(View view, int visibility);

    public abstract void transformMatrixToGlobal(View view, Matrix matrix);

    public abstract void setLeftTopRightBottom(View view, int left, int top, int right, int bottom);

    public abstract void setAnimationMatrix(View view, Matrix matrix);
}
