/*
 * Shows the loading state on the view model each time it runs. invoke casts its first argument to
 * FlowCollector, binds a fresh copy to the given continuation and runs the body straight away. The
 * call therefore completes without suspending and emits nothing.
 */
package account.linking;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.ResultKt;

public final class RefreshAccountsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LinkViewModel viewModel;

    public RefreshAccountsContinuation(LinkViewModel linkViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = linkViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy keeps the same view model, so every run targets the instance given at
        // construction.
        return new RefreshAccountsContinuation(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RefreshAccountsContinuation lambda = (RefreshAccountsContinuation) create((FlowCollector) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        viewModel.showLoading();
        return Unit.INSTANCE;
    }
}
