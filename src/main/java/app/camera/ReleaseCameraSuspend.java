/*
 * Suspend body with a flow collector receiver that calls the view model's releaseCamera once per
 * invocation and completes with Unit. The collector is dropped, so nothing is emitted into the
 * flow.
 */
package app.camera;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

public final class ReleaseCameraSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CameraViewModel viewModel;

    public ReleaseCameraSuspend(CameraViewModel cameraViewModel, Continuation continuation) {
        super(2, continuation);
        viewModel = cameraViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ReleaseCameraSuspend(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The cast checks the collector type only; the instance built by create never sees it.
        return ((ReleaseCameraSuspend) create((FlowCollector) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object data) {
        Object result = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(data);
        // Runs on whatever dispatcher the collecting flow uses. An exception thrown by
        // releaseCamera propagates out of invokeSuspend to the flow.
        viewModel.releaseCamera();
        return Unit.INSTANCE;
    }
}
