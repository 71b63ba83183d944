/*
 * Builds the translation animator that moves a view between two positions during an androidx
 * Transition. The start comes from the given coordinates, or from a position stored on the end
 * view under the transition_position tag when one is present. The view is set to the start
 * translation at once, and null is returned when start and end match. Otherwise TRANSLATION_X and
 * TRANSLATION_Y are animated together, and one TranslationAnimationListener is registered on both
 * the transition and the animator.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.view.View;

import androidx.transition.R;
import androidx.transition.Transition;
import androidx.transition.TransitionValues;

public abstract class TransitionAnimations {
    public static Animator createPositionAnimator(final View view, TransitionValues endValues, int previousStartX, int previousStartY, float startX, float startY, float endX, float endY, TimeInterpolator interpolator, Transition transition) {
        final float startTranslationX = view.getTranslationX();
        final float startTranslationY = view.getTranslationY();
        int[] tempLocation = (int[]) endValues.view.getTag(R.id.transition_position);
        if (tempLocation != null) {
            // The stored position is converted to a translation relative to the previous start.
            // For example, tag x 150, previousStartX 100 and translationX 10 give startX 60.
            startX = (tempLocation[0] - previousStartX) + startTranslationX;
            startY = (tempLocation[1] - previousStartY) + startTranslationY;
        }
        // Converts back to an on-screen start for the listener, so continuing the example,
        // round(60 - 10) + 100 gives 150.
        int startPosX = Math.round(startX - startTranslationX) + previousStartX;
        int startPosY = Math.round(startY - startTranslationY) + previousStartY;
        view.setTranslationX(startX);
        view.setTranslationY(startY);
        // The view was already moved to the start, so returning null leaves it there without
        // animating.
        if (startX == endX && startY == endY) {
            return null;
        }
        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat(View.TRANSLATION_X, startX, endX), PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, startY, endY));
        TranslationAnimationListener listener = new TranslationAnimationListener(view, endValues.view, startPosX, startPosY, startTranslationX, startTranslationY);
        transition.addListener(listener);
        anim.addListener(listener);
        anim.addPauseListener(listener);
        anim.setInterpolator(interpolator);
        return anim;
    }
}
