/*
 * Takes the scope passed to create and launches three observer coroutines into it, each bound to
 * the same activity, then returns without joining them. They live and are cancelled with that
 * scope.
 */
package app.camera;

import kotlinx.coroutines.BuildersKt;
import io.ixteto.ui.ve.camera.main.VECameraActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchSubscriptionsSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VECameraActivity activity;
    /**
     * Set only by create and read once in invokeSuspend; it is untyped here and cast to
     * CoroutineScope there.
     */
    public Object scope;

    public LaunchSubscriptionsSuspend(VECameraActivity vECameraActivity, Continuation continuation) {
        super(2, continuation);
        activity = vECameraActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        LaunchSubscriptionsSuspend subscriptionsSuspend = new LaunchSubscriptionsSuspend(activity, continuation);
        subscriptionsSuspend.scope = value;
        return subscriptionsSuspend;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LaunchSubscriptionsSuspend) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object data) {
        Object result = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(data);
        // The local shadows the field; a value that is not a CoroutineScope throws
        // ClassCastException here.
        CoroutineScope scope = (CoroutineScope) this.scope;
        // The empty context means each child uses the scope's own dispatcher and job, and the
        // default start mode schedules it at once.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ModelEffectObserver(activity, null));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViewModelEventObserver(activity, null));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecordEventObserver(activity, null));
        // Returns without waiting, so any failure in an observer surfaces through the scope rather
        // than here.
        return Unit.INSTANCE;
    }
}
