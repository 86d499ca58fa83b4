/*
 * Finishes a successful unlink. It casts the result data to UnlinkResult, logs a fixed message
 * through Timber at error level and ends loading on the view model. UnlinkFailureCollector builds
 * it for each Success and runs it on the IO dispatcher. create copies the captured result and view
 * model into each new instance.
 */
package account.linking;

import io.ixteto.core.data.model.BaseResult;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.auth.link.UnlinkResult;
import kotlin.ResultKt;

public final class UnlinkSuccessContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseResult result;
    public final LinkViewModel viewModel;

    public UnlinkSuccessContinuation(BaseResult result, Continuation continuation,
            LinkViewModel linkViewModel) {
        super(2, continuation);
        this.result = result;
        this.viewModel = linkViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UnlinkSuccessContinuation(result, continuation, viewModel);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UnlinkSuccessContinuation lambda = (UnlinkSuccessContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The cast throws a ClassCastException unless the result is a Success holding an
        // UnlinkResult, and in that case loading is not hidden.
        UnlinkResult data = (UnlinkResult) ((BaseResult.Success) result).getData();
        timber.log.Timber.Forest.e("Unlink Success");
        this.viewModel.hideLoading();
        return Unit.INSTANCE;
    }
}
