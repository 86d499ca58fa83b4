/*
 * Switches the beauty option of the activity's effects view on or off according to whether the
 * incoming value is non-null. The value's type and contents are never examined.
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

public final class SetBeautyEnabledSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VECameraActivity activity;
    /**
     * Kept untyped by create; null is a valid value and means off.
     */
    public Object value;

    public SetBeautyEnabledSuspend(VECameraActivity vECameraActivity, Continuation continuation) {
        super(2, continuation);
        activity = vECameraActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SetBeautyEnabledSuspend beautyEnabledSuspend = new SetBeautyEnabledSuspend(activity, continuation);
        beautyEnabledSuspend.value = value;
        return beautyEnabledSuspend;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // No cast is applied, so values of every type reach the body.
        return ((SetBeautyEnabledSuspend) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object data) {
        Object result = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(data);
        Object value = this.value;
        AbstractCameraRecordBinding binding = activity.getBinding();
        // For example, a non-null object of any kind enables the option, and null disables it.
        boolean isSelected = value != null;
        binding.effectsView.setEnabledBeauty(isSelected);
        return Unit.INSTANCE;
    }
}
