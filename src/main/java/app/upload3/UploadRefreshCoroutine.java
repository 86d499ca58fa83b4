/*
 * When run, calls onUploadStart on the upload view model. invoke expects a FlowCollector first,
 * which create drops, so the body never emits. It finishes without suspending and returns Unit.
 */
package app.upload3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.ResultKt;

public final class UploadRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The view model whose onUploadStart this triggers.
     */
    public final UploadRepository viewModel;

    public UploadRefreshCoroutine(UploadRepository uploadViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = uploadViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UploadRefreshCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UploadRefreshCoroutine) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Any exception from onUploadStart propagates out of invokeSuspend to whatever runs this
        // lambda.
        this.viewModel.onUploadStart();
        return Unit.INSTANCE;
    }
}
