/*
 * Abstract contract for supplying transition behaviour: the property names it captures, a capture
 * step for TransitionValues, and createAnimator, which returns a long.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;

public abstract class TransitionProvider {

    public abstract String[] getTransitionProperties();

    public abstract long createAnimator(ViewGroup sceneRoot, Transition transition, TransitionValues startValues, TransitionValues endValues);

    public abstract void captureValues(TransitionValues transitionValues);
}
