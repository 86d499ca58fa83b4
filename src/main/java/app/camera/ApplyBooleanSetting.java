/*
 * Pushes each boolean emitted by a flow collected on the camera activity into the activity's
 * binding as its recording flag. invoke boxes the value and calls create, which makes a fresh
 * instance carrying the same activity and stores the value in Z$0. invokeSuspend then reads Z$0
 * and applies it.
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

public final class ApplyBooleanSetting extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean Z$0;
    public final VECameraActivity $this_collectOnViewModel;

    public ApplyBooleanSetting(VECameraActivity vECameraActivity, Continuation continuation) {
        super(2, continuation);
        this.$this_collectOnViewModel = vECameraActivity;
    }

    /**
     * Never suspends: it runs straight through and returns Unit, so the binding update happens
     * within the call to invoke.
     */
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        boolean z = this.Z$0;
        VECameraActivity vECameraActivity = this.$this_collectOnViewModel;
        vECameraActivity.getBinding().setRecording(Boolean.valueOf(z));
        return Unit.INSTANCE;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        ApplyBooleanSetting applyBooleanSetting = new ApplyBooleanSetting(this.$this_collectOnViewModel, continuation);
        // The cast throws ClassCastException for a non-Boolean value, and unboxing a null value
        // throws NullPointerException, so only true or false reach Z$0.
        applyBooleanSetting.Z$0 = ((Boolean) obj).booleanValue();
        return applyBooleanSetting;
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((ApplyBooleanSetting) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
