/*
 * Runs with a coroutine scope receiver. It reads the Boolean payload of a successful result and,
 * only when it is true, dispatches a PageRequest built from the stored page and count to the view
 * model. False does nothing.
 */
package app.search.pick;

import io.ixteto.core.data.model.BaseResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

// Dispatches a page request when the result data is true.
public final class BooleanSuccessHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int count;
    public final BaseResult result;
    public final int page;
    public final SearchCandidatesViewModel viewModel;

    /**
     * i becomes page and i2 becomes count; swapping them at a call site would request the wrong
     * page without any error.
     */
    public BooleanSuccessHandler(BaseResult result, Continuation continuation, SearchCandidatesViewModel viewModel, int i, int i2) {
        super(2, continuation);
        this.result = result;
        this.viewModel = viewModel;
        this.page = i;
        this.count = i2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SearchCandidatesViewModel viewModel = this.viewModel;
        return new BooleanSuccessHandler(this.result, continuation, viewModel, this.page, this.count);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((BooleanSuccessHandler) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Example: Success(true) with page 2 and count 20 dispatches PageRequest(2, 20);
        // Success(false) returns Unit with no dispatch. A null payload throws NullPointerException
        // on unboxing.
        if (((Boolean) ((BaseResult.Success) this.result).getData()).booleanValue()) {
            this.viewModel.dispatch(new PageRequest(this.page, this.count));
        }
        return Unit.INSTANCE;
    }
}
