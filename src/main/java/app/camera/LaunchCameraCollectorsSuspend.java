package app.camera;

import io.ixteto.ui.ve.camera.main.VECameraActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Starts all of the camera activity's collectors and observers as sibling child coroutines of one
 * scope.
 */
public final class LaunchCameraCollectorsSuspend extends SuspendLambda implements Function2 {
    public final VECameraActivity activity;
    public Object scope;

    public LaunchCameraCollectorsSuspend(VECameraActivity vECameraActivity, Continuation continuation) {
        super(2, continuation);
        activity = vECameraActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        LaunchCameraCollectorsSuspend collectorsSuspend = new LaunchCameraCollectorsSuspend(activity, continuation);
        // The scope passed to create is kept so invokeSuspend can launch the children into it.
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
        CoroutineScope scopeParam = (CoroutineScope) scope;
        // Each launch returns at once and the children run concurrently, so their order here sets
        // only the start order and not the order of their results. Cancelling the scope stops all
        // thirteen together.
        ly.f0_2.m(scopeParam, null, 0, new CameraInitCollector(activity, null), 3);
        ly.f0_2.m(scopeParam, null, 0, new CameraRefreshCollector(activity, null), 3);
        ly.f0_2.m(scopeParam, null, 0, new CameraEventCollector(activity, null), 3);
        ly.f0_2.m(scopeParam, null, 0, new CameraErrorCollector(activity, null), 3);
        ly.f0_2.m(scopeParam, null, 0, new RecordProgressCollector(activity, null), 3);
        ly.f0_2.m(scopeParam, null, 0, new StateCollector(activity, null), 3);
        ly.f0_2.m(scopeParam, null, 0, new CameraProfileCollector(activity, null), 3);
        ly.f0_2.m(scopeParam, null, 0, new CameraStateCollector(activity, null), 3);
        ly.f0_2.m(scopeParam, null, 0, new CameraStateCollector2(activity, null), 3);
        ly.f0_2.m(scopeParam, null, 0, new StateObserver(activity, null), 3);
        ly.f0_2.m(scopeParam, null, 0, new SecondaryStateObserver(activity, null), 3);
        ly.f0_2.m(scopeParam, null, 0, new ProgressStateObserver(activity, null), 3);
        ly.f0_2.m(scopeParam, null, 0, new ProcessingStateObserver(activity, null), 3);
        return Unit.INSTANCE;
    }
}
