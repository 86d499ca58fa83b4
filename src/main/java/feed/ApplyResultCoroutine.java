/*
 * Coroutine body that OwnedResultCollector runs on the IO dispatcher for a Success result. It
 * reads the result's Boolean data and passes it, with the view model, to
 * AppViewModel.Companion.handleMarketingResult, then completes with Unit.
 */
package feed;

import io.ixteto.core.data.model.BaseResult;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class ApplyResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseResult result;
    public final AppViewModel viewModel;

    public ApplyResultCoroutine(BaseResult baseResult, Continuation continuation, AppViewModel viewModel) {
        super(2, continuation);
        this.result = baseResult;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new ApplyResultCoroutine(this.result, continuation, this.viewModel);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance bound to the given continuation and runs its body at
        // once with Unit.
        return ((ApplyResultCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine is resumed with a failure, this rethrows that exception before any work
        // is done.
        ResultKt.throwOnFailure(obj);
        BaseResult baseResult = this.result;
        // The result must be a BaseResult.Success whose data is a non-null Boolean, or the casts
        // and unboxing throw.
        AppViewModel.Companion.handleMarketingResult(this.viewModel, ((Boolean) ((BaseResult.Success) baseResult).getData()).booleanValue());
        return Unit.INSTANCE;
    }
}
