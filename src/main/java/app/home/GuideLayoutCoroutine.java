/*
 * Pushes three touch points from an int array into the home guide view, then starts the guide
 * overlay's animation. create stores the argument in rects, and invoke casts it to int[] and runs
 * the body at once. The body never suspends. It copies the six coordinates into the view, builds a
 * square around each point, redraws guidePath from the points not at the origin, sets expanded and
 * starts the root MotionLayout's transition.
 */
package app.home;

import android.graphics.Path;

import androidx.constraintlayout.motion.widget.MotionLayout;

import app.binding.BaseGuideBinding;
import app.binding.HomeBase;
import app.runnable.DispatchRunnable;

import io.ixteto.ui.customview.HomeGuideView;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

public final class GuideLayoutCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The argument from create, read as an int array of at least six entries; a shorter array
     * throws ArrayIndexOutOfBoundsException before any view field changes.
     */
    public Object rects;
    public final HomeNavFragment owner;

    public GuideLayoutCoroutine(HomeNavFragment HomeNavFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = HomeNavFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        GuideLayoutCoroutine GuideLayoutCoroutine = new GuideLayoutCoroutine(owner, continuation);
        GuideLayoutCoroutine.rects = obj;
        return GuideLayoutCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not an int[] fails here with ClassCastException; the body then
        // runs with Unit as its resume value.
        return ((GuideLayoutCoroutine) create((int[]) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failed result, so a failure never reaches the view
        // code.
        ResultKt.throwOnFailure(obj);
        int[] rectArr = (int[]) rects;
        int i = HomeNavFragment.NO_FLAGS;
        BaseGuideBinding guideViewLinker = owner.getBinding().holder;
        HomeGuideView settingGridGuide = guideViewLinker.guideView;
        // Entries 0-1 are the start point, 2-3 the current point and 4-5 the last point, each as x
        // then y.
        int startX = rectArr[0];
        int startY = rectArr[1];
        int currentX = rectArr[2];
        int currentY = rectArr[3];
        int lastX = rectArr[4];
        int lastY = rectArr[5];
        settingGridGuide.touchStartX = (float)startX;
        settingGridGuide.touchStartY = (float)startY;
        settingGridGuide.touchCurrentX = (float)currentX;
        settingGridGuide.touchCurrentY = (float)currentY;
        settingGridGuide.lastX = (float)lastX;
        settingGridGuide.lastY = (float)lastY;
        // Each rectangle extends guideRadius to every side of its point; with touchStart (100,
        // 200) and guideRadius 24 the inner rectangle is (76, 176, 124, 224).
        settingGridGuide.innerRect.set(settingGridGuide.touchStartX - settingGridGuide.guideRadius,
                                       settingGridGuide.touchStartY - settingGridGuide.guideRadius,
                                       settingGridGuide.touchStartX + settingGridGuide.guideRadius,
                                       settingGridGuide.touchStartY + settingGridGuide.guideRadius);
        settingGridGuide.scratchRect.set(settingGridGuide.touchCurrentX - settingGridGuide.guideRadius,
                                         settingGridGuide.touchCurrentY - settingGridGuide.guideRadius,
                                         settingGridGuide.touchCurrentX + settingGridGuide.guideRadius,
                                         settingGridGuide.touchCurrentY + settingGridGuide.guideRadius);
        settingGridGuide.outerRect.set(settingGridGuide.lastX - settingGridGuide.guideRadius,
                                       settingGridGuide.lastY - settingGridGuide.guideRadius,
                                       settingGridGuide.lastX + settingGridGuide.guideRadius,
                                       settingGridGuide.lastY + settingGridGuide.guideRadius);
        // Clearing first stops shapes from an earlier run piling up in the path.
        settingGridGuide.guidePath.reset();
        // A point at exactly (0, 0) counts as unset and adds no shape, while (0, 50) still adds
        // one, because the shape is skipped only when both coordinates are zero.
        if(settingGridGuide.touchStartX != 0 || settingGridGuide.touchStartY != 0)
            settingGridGuide.guidePath.addRoundRect(
                    settingGridGuide.innerRect,
                    settingGridGuide.guideRadius,
                    settingGridGuide.guideRadius,
                    Path.Direction.CW);
        
        if(settingGridGuide.touchCurrentX != 0 || settingGridGuide.touchCurrentY != 0)
            settingGridGuide.guidePath.addRoundRect(
                    settingGridGuide.scratchRect,
                    settingGridGuide.guideRadius,
                    settingGridGuide.guideRadius,
                    Path.Direction.CW);
        
        if(settingGridGuide.lastX != 0 || settingGridGuide.lastY != 0)
            settingGridGuide.guidePath.addRoundRect(
                    settingGridGuide.outerRect,
                    settingGridGuide.guideRadius,
                    settingGridGuide.guideRadius,
                    Path.Direction.CW);
        
        // Set before the transition starts, so expanded is already true when r2 runs.
        settingGridGuide.expanded = true;
        DispatchRunnable r2 = new DispatchRunnable(18,guideViewLinker,owner);
        MotionLayout motionLayout = guideViewLinker.rootLayout;
        // The overlay animates to its end state, then runs r2.
        motionLayout.transitionToEnd(r2);
        return Unit.INSTANCE;
    }
}
