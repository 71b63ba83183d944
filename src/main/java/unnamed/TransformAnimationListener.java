package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Matrix;
import android.view.View;

import androidx.transition.ChangeTransform;

public class TransformAnimationListener extends AnimatorListenerAdapter {
    public final View view;
    public final Matrix startMatrix;
    public final boolean useTransform;
    public final ChangeTransform.e transformListener;
    public final ChangeTransform.d parentListener;
    public final ChangeTransform transform;
    public Matrix currentMatrix = new Matrix();
    public boolean canceled;

    public TransformAnimationListener(ChangeTransform transform, boolean useTransform, Matrix startMatrix, View view, ChangeTransform.e transformListener, ChangeTransform.d parentListener) {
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
            if (useTransform && transform.K) {
                currentMatrix.set(startMatrix);
                view.setTag(TransitionIds.transition_transform, currentMatrix);
                transformListener.a(view);
            } else {
                view.setTag(TransitionIds.transition_transform, null);
                view.setTag(TransitionIds.parent_matrix, null);
            }
        }
        ViewAnimationUtils.impl.setAnimationMatrix(view, null);
        transformListener.a(view);
    }

    @Override
    public void onAnimationPause(Animator animation) {
        Matrix currentMatrix = parentListener.a;
        this.currentMatrix.set(currentMatrix);
        view.setTag(TransitionIds.transition_transform, this.currentMatrix);
        transformListener.a(view);
    }

    @Override
    public void onAnimationResume(Animator animation) {
        ChangeTransform.f(view);
    }
}
