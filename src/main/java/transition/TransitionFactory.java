package transition;

import android.view.animation.DecelerateInterpolator;

import v2.f_2;
import v2.j0_2;

public final class TransitionFactory {

    /**
     * Builds a transition set that lasts 350 ms and slows down toward its end.
     */
    public static final j0_2 createDefaultTransition() {
        j0_2 transitionSet = new j0_2();

        transitionSet.J(new f_2());
        transitionSet.K(350L);
        transitionSet.L(new DecelerateInterpolator());
        return transitionSet;
    }

}
