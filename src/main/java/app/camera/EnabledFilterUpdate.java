/*
 * Reflects the currently selected filter effect in the camera activity's tools view. create stores
 * each emission in L$0 of a fresh instance, and invokeSuspend turns it into an on/off flag: any
 * non-null effect enables the filter indicator and null disables it.
 */
package app.camera;

import app.binding.AbstractCameraRecordBinding;

import app.effects3.Effect;

import io.ixteto.ui.ve.camera.main.VECameraActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class EnabledFilterUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final VECameraActivity $this_collectOnViewModel;

    public EnabledFilterUpdate(VECameraActivity vECameraActivity, Continuation continuation) {
        super(2, continuation);
        this.$this_collectOnViewModel = vECameraActivity;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        EnabledFilterUpdate enabledFilterUpdate = new EnabledFilterUpdate(this.$this_collectOnViewModel, continuation);
        enabledFilterUpdate.L$0 = obj;
        return enabledFilterUpdate;
    }

    public final Object invoke(Object obj, Object obj2) {
        // A value of another type fails this cast before any UI change; null passes the cast and
        // yields the disabled state.
        return ((EnabledFilterUpdate) create((Effect) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.$this_collectOnViewModel.getBinding().toolsView.setEnabledFilter(this.L$0 != null);
        return Unit.INSTANCE;
    }
}
