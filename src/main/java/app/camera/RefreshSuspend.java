/*
 * Suspend callback that refreshes the activity's preview thumbnail each time it is invoked with a
 * list. The list's contents are never read, so every emission, even an empty list, triggers the
 * same refresh.
 */
package app.camera;

import io.ixteto.ui.ve.camera.main.VECameraActivity;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RefreshSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VECameraActivity activity;

    public RefreshSuspend(VECameraActivity vECameraActivity, Continuation continuation) {
        super(2, continuation);
        activity = vECameraActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The list value is discarded, so the body cannot tell which items changed.
        return new RefreshSuspend(activity, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The cast to List only checks the type; a value of any other type throws
        // ClassCastException before the refresh.
        return ((RefreshSuspend) create((List) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object data) {
        Object result = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(data);
        // This is the only work done, and it is repeated once per call.
        VECameraActivity.updatePreviewThumbnail(activity);
        return Unit.INSTANCE;
    }
}
