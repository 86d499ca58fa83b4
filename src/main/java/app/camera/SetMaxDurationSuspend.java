/*
 * Applies an incoming number as the maximum of the activity's duration view. create converts any
 * Number to long, and the body narrows that long to int before passing it on.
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

public final class SetMaxDurationSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VECameraActivity activity;
    public long duration;

    public SetMaxDurationSuspend(VECameraActivity vECameraActivity, Continuation continuation) {
        super(2, continuation);
        activity = vECameraActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SetMaxDurationSuspend maxDurationSuspend = new SetMaxDurationSuspend(activity, continuation);
        // longValue truncates fractional numbers, so 15.9 becomes 15. A null or non-Number value
        // throws.
        maxDurationSuspend.duration = ((Number) value).longValue();
        return maxDurationSuspend;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Converting to Long and back again leaves the value as produced by longValue.
        return ((SetMaxDurationSuspend) create(Long.valueOf(((Number) value).longValue()), (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object data) {
        Object result = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(data);
        long duration = this.duration;
        // The int cast keeps only the low 32 bits: 15000 stays 15000, but 3000000000 becomes
        // -1294967296.
        activity.getBinding().durationView.setMaxDuration((int) duration);
        return Unit.INSTANCE;
    }
}
