/*
 * Starts the activity's camera-side observers. create keeps the scope it is given, and
 * invokeSuspend launches thirteen child coroutines into that scope, one per collector or observer
 * type, each bound to the same activity. It returns without waiting for any of them. Because they
 * are children of that scope, they are all cancelled together when the scope is cancelled.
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

public final class LaunchCameraCollectorsSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VECameraActivity activity;
    /**
     * Holds the CoroutineScope passed to create; it is typed Object and cast back in
     * invokeSuspend, so it must be set before the body runs.
     */
    public Object scope;

    public LaunchCameraCollectorsSuspend(VECameraActivity vECameraActivity, Continuation continuation) {
        super(2, continuation);
        activity = vECameraActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        LaunchCameraCollectorsSuspend collectorsSuspend = new LaunchCameraCollectorsSuspend(activity, continuation);
        // Keeping the scope lets the launches below attach their jobs to the caller's scope rather
        // than to a new one.
        collectorsSuspend.scope = value;
        return collectorsSuspend;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LaunchCameraCollectorsSuspend) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object data) {
        Object result = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(data);
        // The cast throws ClassCastException if create was given something other than a
        // CoroutineScope.
        CoroutineScope scopeParam = (CoroutineScope) scope;
        // EmptyCoroutineContext adds nothing, so every child inherits the dispatcher and job of
        // the scope. CoroutineStart.DEFAULT schedules each child at once. Each block is built with
        // a null continuation because launch supplies its own completion when it starts the block.
        BuildersKt.launch(scopeParam, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CameraInitCollector(activity, null));
        BuildersKt.launch(scopeParam, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CameraRefreshCollector(activity, null));
        BuildersKt.launch(scopeParam, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CameraEventCollector(activity, null));
        BuildersKt.launch(scopeParam, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CameraErrorCollector(activity, null));
        BuildersKt.launch(scopeParam, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecordProgressCollector(activity, null));
        BuildersKt.launch(scopeParam, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StateCollector(activity, null));
        BuildersKt.launch(scopeParam, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CameraProfileCollector(activity, null));
        BuildersKt.launch(scopeParam, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CameraStateCollector(activity, null));
        BuildersKt.launch(scopeParam, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CameraStateCollector2(activity, null));
        BuildersKt.launch(scopeParam, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StateObserver(activity, null));
        BuildersKt.launch(scopeParam, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SecondaryStateObserver(activity, null));
        BuildersKt.launch(scopeParam, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProgressStateObserver(activity, null));
        BuildersKt.launch(scopeParam, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProcessingStateObserver(activity, null));
        // Returns as soon as the launches are issued; the parent scope keeps the children running
        // after this body completes.
        return Unit.INSTANCE;
    }
}
