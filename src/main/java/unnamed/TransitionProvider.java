package unnamed;

import android.view.ViewGroup;

import androidx.transition.Transition;

public abstract class TransitionProvider {

    public abstract String[] getTransitionProperties();

    public abstract long createAnimator(ViewGroup sceneRoot, Transition transition, CapturedValues startValues, CapturedValues endValues);

    public abstract void captureValues(CapturedValues transitionValues);
}
