/*
 * Adjusts fragment transition targets when a transition begins, then detaches itself. On start,
 * for each non-null transition among enter, exit and shared-element, it calls
 * FragmentTransitionImpl.replaceTargets with that transition's stored view list. It passes null as
 * the replacement list, so those views are dropped as targets. On end it removes itself from the
 * transition, which means it handles only one start and end.
 */
package unnamed;

import androidx.fragment.app.FragmentTransitionImpl;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;

import java.util.ArrayList;

public class TransitionCallback extends TransitionListenerAdapter {
    public final FragmentTransitionImpl impl;
    public final Object sharedElementTransition;
    public final ArrayList exitingViews;
    public final Object enterTransition;
    public final ArrayList enteringViews;
    public final ArrayList sharedElementViews;
    public final Object exitTransition;

    public TransitionCallback(FragmentTransitionImpl impl, Object enterTransition, ArrayList enteringViews, Object exitTransition, ArrayList exitingViews, Object sharedElementTransition, ArrayList sharedElementViews) {
        this.impl = impl;
        this.enterTransition = enterTransition;
        this.enteringViews = enteringViews;
        this.exitTransition = exitTransition;
        this.exitingViews = exitingViews;
        this.sharedElementTransition = sharedElementTransition;
        this.sharedElementViews = sharedElementViews;
    }

    @Override
    public void onTransitionStart(Transition transition) {
        // Each of the three transitions may be absent, so each is checked separately before its
        // targets are replaced.
        if (this.enterTransition != null) {
            this.impl.replaceTargets(this.enterTransition, this.enteringViews, null);
        }
        if (this.exitTransition != null) {
            this.impl.replaceTargets(this.exitTransition, this.exitingViews, null);
        }
        if (this.sharedElementTransition != null) {
            this.impl.replaceTargets(this.sharedElementTransition, this.sharedElementViews, null);
        }
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        // Removing the listener stops it from acting again if the same transition object runs
        // later.
        transition.removeListener(this);
    }
}
