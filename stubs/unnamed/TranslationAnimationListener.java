// Stand-in for androidx.transition's private TranslationAnimationCreator.TransitionPositionListener:
// keeps a cancelled move's position for the next transition and leaves the view at its end translation.
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.transition.R;
import androidx.transition.Transition;

/**
 * Saves the point where a cancelled move stopped in the transition_position tag of
 * viewInHierarchy, so the next transition can start there. It holds the view at its terminal
 * translation while paused and once the transition ends, and puts the paused translation back on
 * resume.
 */
public final class TranslationAnimationListener extends AnimatorListenerAdapter implements Transition.TransitionListener {
    public final View movingView;
    public final View viewInHierarchy;
    public final int startX;
    public final int startY;
    public final float terminalX;
    public final float terminalY;
    public int[] transitionPosition;
    public float pausedX;
    public float pausedY;

    public TranslationAnimationListener(View movingView, View viewInHierarchy, int startX, int startY, float terminalX, float terminalY) {
        this.movingView = movingView;
        this.viewInHierarchy = viewInHierarchy;
        this.startX = startX - Math.round(movingView.getTranslationX());
        this.startY = startY - Math.round(movingView.getTranslationY());
        this.terminalX = terminalX;
        this.terminalY = terminalY;
        transitionPosition = (int[]) viewInHierarchy.getTag(R.id.transition_position);
        if (transitionPosition != null) {
            viewInHierarchy.setTag(R.id.transition_position, null);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        if (transitionPosition == null) {
            transitionPosition = new int[2];
        }
        transitionPosition[0] = Math.round(startX + movingView.getTranslationX());
        transitionPosition[1] = Math.round(startY + movingView.getTranslationY());
        viewInHierarchy.setTag(R.id.transition_position, transitionPosition);
    }

    @Override
    public void onAnimationPause(Animator animation) {
        pausedX = movingView.getTranslationX();
        pausedY = movingView.getTranslationY();
        movingView.setTranslationX(terminalX);
        movingView.setTranslationY(terminalY);
    }

    @Override
    public void onAnimationResume(Animator animation) {
        movingView.setTranslationX(pausedX);
        movingView.setTranslationY(pausedY);
    }

    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        movingView.setTranslationX(terminalX);
        movingView.setTranslationY(terminalY);
        transition.removeListener(this);
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }
}
