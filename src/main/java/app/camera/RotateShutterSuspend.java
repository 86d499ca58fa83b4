/*
 * Reacts to a Boolean by flipping the shutter view 180 degrees around its X axis over 250 ms, then
 * dispatching a SaveCameraFacingSetting action that carries the same Boolean. The flip is relative
 * to the current rotation, so it runs on every emission whether the value is true or false.
 */
package app.camera;

import android.view.View;

import app.binding.AbstractCameraRecordBinding;

import app.editor.action2.SaveCameraFacingSetting;

import io.ixteto.ui.ve.camera.main.VECameraActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RotateShutterSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VECameraActivity activity;
    public boolean rotate;

    public RotateShutterSuspend(VECameraActivity vECameraActivity, Continuation continuation) {
        super(2, continuation);
        activity = vECameraActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        RotateShutterSuspend rotateShutterSuspend = new RotateShutterSuspend(activity, continuation);
        // Unboxing throws on a null or non-Boolean value before any animation starts.
        rotateShutterSuspend.rotate = ((Boolean) value).booleanValue();
        return rotateShutterSuspend;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((RotateShutterSuspend) create(Boolean.valueOf(((Boolean) value).booleanValue()), (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object data) {
        Object result = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(data);
        boolean rotate = this.rotate;
        View shutterView = activity.getBinding().shutterView;
        // Adding to the current rotationX makes successive calls accumulate, for example 0 to 180
        // to 360. If a previous flip is still running, the intermediate angle is read, so 90
        // mid-animation gives a target of 270.
        float rotationX = shutterView.getRotationX();
        shutterView.animate()
                .rotationX(rotationX + 180)
                .setDuration((long) 250)
                .start();
        // Dispatched right after start(), without waiting for the 250 ms animation to finish.
        activity.getViewModel2().dispatch(new SaveCameraFacingSetting(rotate));
        return Unit.INSTANCE;
    }
}
