/*
 * Switches the AR option of the activity's effects view from a nullable value. Any non-null value
 * enables it and null disables it. Only the value's presence matters, never its contents.
 */
package app.camera;

import app.binding.AbstractCameraRecordBinding;

import io.ixteto.ui.ve.camera.main.VECameraActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetArEnabledSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VECameraActivity activity;
    /**
     * Stored untyped by create and allowed to be null; the body reads it only to test for null.
     */
    public Object value;

    public SetArEnabledSuspend(VECameraActivity vECameraActivity, Continuation continuation) {
        super(2, continuation);
        activity = vECameraActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SetArEnabledSuspend arEnabledSuspend = new SetArEnabledSuspend(activity, continuation);
        arEnabledSuspend.value = value;
        return arEnabledSuspend;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The value is passed through uncast, so any type is accepted.
        return ((SetArEnabledSuspend) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object data) {
        Object result = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(data);
        Object value = this.value;
        AbstractCameraRecordBinding binding = activity.getBinding();
        // For example, emitting a String or a data object gives true, and emitting null gives
        // false.
        boolean isSelected = value != null;
        binding.effectsView.setEnabledAR(isSelected);
        return Unit.INSTANCE;
    }
}
