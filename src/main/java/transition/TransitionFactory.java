/*
 * Builds a bounds-change transition that animates over 350 ms with a decelerating interpolator.
 */
package transition;

import android.view.animation.DecelerateInterpolator;

import androidx.transition.ChangeBounds;
import androidx.transition.TransitionSet;

public final class TransitionFactory {

    public static final TransitionSet createDefaultTransition() {
        TransitionSet transitionSet = new TransitionSet();

        transitionSet.addTransition(new ChangeBounds());
        // Duration is in milliseconds, and setting it on the set applies it to each child
        // transition.
        transitionSet.setDuration(350L);
        transitionSet.setInterpolator(new DecelerateInterpolator());
        return transitionSet;
    }

}
