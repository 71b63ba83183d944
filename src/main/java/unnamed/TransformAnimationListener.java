package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Matrix;
import android.view.View;

import androidx.transition.ChangeTransform;
import androidx.transition.R;

public class TransformAnimationListener extends AnimatorListenerAdapter {
    public final View view;
    public final Matrix startMatrix;
    public final boolean useTransform;
    public final ViewTransforms transformListener;
    public final Matrix parentListener;
    public final ChangeTransform transform;
    public Matrix currentMatrix = new Matrix();
    public boolean canceled;

    public TransformAnimationListener(ChangeTransform transform, boolean useTransform, Matrix startMatrix, View view, ViewTransforms transformListener, Matrix parentListener) {
        this.transform = transform;
        this.useTransform = useTransform;
        this.startMatrix = startMatrix;
        this.view = view;
        this.transformListener = transformListener;
        this.parentListener = parentListener;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        canceled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!canceled) {
            if (useTransform && transform.getReparentWithOverlay()) {
                currentMatrix.set(startMatrix);
                view.setTag(R.id.transition_transform, currentMatrix);
                transformListener.restore(view);
            } else {
                view.setTag(R.id.transition_transform, null);
                view.setTag(R.id.parent_matrix, null);
            }
        }
        ViewAlphaUtils.impl.setAnimationMatrix(view, null);
        transformListener.restore(view);
    }

    @Override
    public void onAnimationPause(Animator animation) {
        Matrix currentMatrix = parentListener;
        this.currentMatrix.set(currentMatrix);
        view.setTag(R.id.transition_transform, this.currentMatrix);
        transformListener.restore(view);
    }

    @Override
    public void onAnimationResume(Animator animation) {
        ViewTransforms.setIdentity(view);
    }
}
