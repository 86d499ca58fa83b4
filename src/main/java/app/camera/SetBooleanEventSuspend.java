/*
 * For each incoming Boolean, dispatches RecordEnabledAction to the activity's second view model
 * when the value is true. A false value does nothing, so this path only turns the state on and
 * never sends a matching off action.
 */
package app.camera;

import app.editor.action2.RecordEnabledAction;

import io.ixteto.ui.ve.camera.main.VECameraActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetBooleanEventSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VECameraActivity activity;
    public boolean enabled;

    public SetBooleanEventSuspend(VECameraActivity vECameraActivity, Continuation continuation) {
        super(2, continuation);
        activity = vECameraActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SetBooleanEventSuspend booleanEventSuspend = new SetBooleanEventSuspend(activity, continuation);
        // Unboxing throws NullPointerException on null and ClassCastException on a non-Boolean
        // value.
        booleanEventSuspend.enabled = ((Boolean) value).booleanValue();
        return booleanEventSuspend;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The value is unboxed and reboxed before create, which repeats the same cast checks.
        return ((SetBooleanEventSuspend) create(Boolean.valueOf(((Boolean) value).booleanValue()), (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object data) {
        Object result = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(data);
        // Repeated true values dispatch the action once per emission; nothing here filters out
        // duplicates.
        if (enabled) {
            activity.getViewModel2().dispatch(RecordEnabledAction.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
