/*
 * Implements ViewPropertyBase by calling the matching View methods directly. It covers transition
 * alpha, transition visibility, matrix conversion between global and local coordinates, frame
 * bounds and the animation matrix.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;

public class ViewPropertyImpl extends ViewPropertyBase
{

    @Override
    public void setAlpha(View view, float f)
    {
        // Transition alpha is kept separately from the view's ordinary alpha property.
        view.setTransitionAlpha(f);
    }

    @Override
    public float getAlpha(View view)
    {
        return view.getTransitionAlpha();
    }

    @Override
    public void transformMatrixToLocal(View view, Matrix matrix)
    {
        view.transformMatrixToLocal(matrix);
    }

    @Override
    public void setTransitionVisibility(View view, int i)
    {
        view.setTransitionVisibility(i);
    }

    @Override
    public void transformMatrixToGlobal(View view, Matrix matrix)
    {
        view.transformMatrixToGlobal(matrix);
    }

    @Override
    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom)
    {
        // Sets all four frame edges in one call, in the order left, top, right, bottom.
        view.setLeftTopRightBottom(left, top, right, bottom);
    }

    @Override
    public void setAnimationMatrix(View view, Matrix matrix)
    {
        view.setAnimationMatrix(matrix);
    }
}
