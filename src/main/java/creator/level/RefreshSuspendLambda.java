/*
 * Suspend lambda that calls LevelViewModel.refresh once each time it is invoked; its FlowCollector
 * argument is cast and then dropped.
 */
package creator.level;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.ResultKt;

public final class RefreshSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LevelViewModel viewModel;

    public RefreshSuspendLambda(LevelViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshSuspendLambda(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object flowCollector, Object continuation) {
        // Casting throws ClassCastException for a non-FlowCollector; create ignores the value, so
        // the copy holds only the view model and new continuation.
        RefreshSuspendLambda lambda = (RefreshSuspendLambda) create((FlowCollector) flowCollector, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // refresh runs synchronously inside invoke, and anything it throws propagates to the
        // caller; the body does not suspend.
        this.viewModel.refresh();
        return Unit.INSTANCE;
    }
}
