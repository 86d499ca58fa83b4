/*
 * Two-argument coroutine block whose body only calls refresh() on the captured GenderViewModel.
 */
package profilegender;

import kotlin.Unit;

import kotlin.ResultKt;

public final class RefreshCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final GenderViewModel viewModel;

    public RefreshCoroutine(kotlin.coroutines.Continuation completion, GenderViewModel viewModel) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        // The flow collector passed in is not kept; a new copy only needs the view model.
        return new RefreshCoroutine(completion, this.viewModel);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to FlowCollector, so passing another type throws
        // ClassCastException before refresh runs.
        RefreshCoroutine coroutine = (RefreshCoroutine) this.create((kotlinx.coroutines.flow.FlowCollector) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed as the resume value is rethrown, and refresh is then skipped.
        ResultKt.throwOnFailure(obj);
        this.viewModel.refresh();
        return Unit.INSTANCE;
    }
}
