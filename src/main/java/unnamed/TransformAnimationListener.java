/*
 * Animator listener for a ChangeTransform animation that saves or clears the view's transform
 * tags. Cancel only sets a flag. On end, without a cancel, either the end matrix is stored as the
 * transition_transform tag, or both matrix tags are cleared. After every end the animation matrix
 * is removed. Pause stores the animation's current matrix, and resume calls
 * ViewTransforms.setIdentity on the view.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Matrix;
import android.view.View;

import androidx.transition.ChangeTransform;
import androidx.transition.R;

public class TransformAnimationListener extends AnimatorListenerAdapter {
    public final View view;
    public final Matrix endMatrix;
    public final boolean useTransform;
    public final ViewTransforms transforms;
    public final Matrix animationMatrix;
    public final ChangeTransform transform;
    /**
     * One matrix reused as the transition_transform tag value, so each pause or end overwrites its
     * contents instead of allocating.
     */
    public Matrix currentMatrix = new Matrix();
    /**
     * Set by onAnimationCancel; Animator calls onAnimationEnd after a cancel too, and this flag
     * skips the tag update there.
     */
    public boolean canceled;

    public TransformAnimationListener(ChangeTransform transform, boolean useTransform, Matrix endMatrix, View view, ViewTransforms transforms, Matrix animationMatrix) {
        this.transform = transform;
        this.useTransform = useTransform;
        this.endMatrix = endMatrix;
        this.view = view;
        this.transforms = transforms;
        this.animationMatrix = animationMatrix;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        canceled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!canceled) {
            // Stores the end matrix only when the listener was built with useTransform and the
            // transition reparents with an overlay; otherwise both matrix tags are cleared.
            if (useTransform && transform.getReparentWithOverlay()) {
                currentMatrix.set(endMatrix);
                view.setTag(R.id.transition_transform, currentMatrix);
                transforms.restore(view);
            } else {
                view.setTag(R.id.transition_transform, null);
                view.setTag(R.id.parent_matrix, null);
            }
        }
        // Runs on every end, cancelled or not, so the view never keeps the animation matrix.
        ViewAlphaUtils.impl.setAnimationMatrix(view, null);
        transforms.restore(view);
    }

    @Override
    public void onAnimationPause(Animator animation) {
        // Copies the animation matrix into the reused matrix and stores it as the tag while the
        // animation is paused.
        this.currentMatrix.set(animationMatrix);
        view.setTag(R.id.transition_transform, this.currentMatrix);
        transforms.restore(view);
    }

    @Override
    public void onAnimationResume(Animator animation) {
        ViewTransforms.setIdentity(view);
    }
}
