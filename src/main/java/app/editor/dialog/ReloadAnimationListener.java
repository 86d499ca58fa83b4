/*
 * Animation listener that reacts only to the end of an animation: when built with reloadOnEnd
 * true, finishing the animation calls onAnimationError on the given fragment.
 */
package app.editor.dialog;

import android.view.animation.Animation;

public  final class ReloadAnimationListener implements Animation.AnimationListener {
    public final boolean reloadOnEnd;
    public final BaseAnimatedFragment callback;

    public ReloadAnimationListener(boolean reloadOnEnd, BaseAnimatedFragment callback) {
        this.reloadOnEnd = reloadOnEnd;
        this.callback = callback;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // With reloadOnEnd false the end event is ignored, just like the start and repeat events.
        if (this.reloadOnEnd) {
            this.callback.onAnimationError();
        }

    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
