package unnamed;

import androidx.fragment.app.FragmentTransitionImpl;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;

import java.util.ArrayList;

public class TransitionCallback extends TransitionListenerAdapter {
    public final FragmentTransitionImpl val$impl;
    public final Object val$inMiddle;
    public final ArrayList val$inMiddleViews;
    public final Object val$inValue;
    public final ArrayList val$inViews;
    public final ArrayList val$outMiddleViews;
    public final Object val$outValue;

    public TransitionCallback(FragmentTransitionImpl fvVar, Object obj, ArrayList arrayList, Object obj2, ArrayList arrayList2, Object obj3, ArrayList arrayList3) {
        this.val$impl = fvVar;
        this.val$inValue = obj;
        this.val$inViews = arrayList;
        this.val$outValue = obj2;
        this.val$inMiddleViews = arrayList2;
        this.val$inMiddle = obj3;
        this.val$outMiddleViews = arrayList3;
    }

    @Override
    public void onTransitionStart(Transition transition) {
        Object obj = this.val$inValue;
        if (obj != null) {
            this.val$impl.replaceTargets(obj, this.val$inViews, (ArrayList) null);
        }
        Object obj2 = this.val$outValue;
        if (obj2 != null) {
            this.val$impl.replaceTargets(obj2, this.val$inMiddleViews, (ArrayList) null);
        }
        Object obj3 = this.val$inMiddle;
        if (obj3 != null) {
            this.val$impl.replaceTargets(obj3, this.val$outMiddleViews, (ArrayList) null);
        }
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        transition.removeListener(this);
    }
}
