/*
 * A suspend lambda that takes a FlowCollector argument and ignores it. When run, it calls reset on
 * the captured view model and completes in the same step without suspending.
 */
package app.brisano;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class ResetContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final UploadBrisaNoViewModel viewModel;

    public ResetContinuation(UploadBrisaNoViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Only the view model is carried over. The FlowCollector passed as value is dropped.
        return new ResetContinuation(viewModel, completion);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((ResetContinuation) create((FlowCollector) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        // reset runs inline in invokeSuspend, so any exception from it ends this coroutine.
        viewModel.reset();
        return Unit.INSTANCE;
    }
}
