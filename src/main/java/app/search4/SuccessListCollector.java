/*
 * Copies the data of a successful result into the view model's selectedProfile state. It runs
 * through withContext with the result and view model captured, and create copies both into a new
 * instance while ignoring the scope argument. invokeSuspend casts the data to a List and sets it
 * as the new value, replacing whatever was there.
 */
package app.search4;

import io.ixteto.core.data.model.BaseResult;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class SuccessListCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseResult $result;
    public final SearchViewModel viewModel;

    public SuccessListCollector(BaseResult baseResult, Continuation continuation, SearchViewModel searchViewModel) {
        super(2, continuation);
        this.$result = baseResult;
        this.viewModel = searchViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SuccessListCollector(this.$result, continuation, this.viewModel);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SuccessListCollector) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        SearchViewModel searchViewModel = this.viewModel;
        // The cast requires the captured result to be a Success with List data; anything else
        // throws.
        List list = (List) ((BaseResult.Success) this.$result).getData();
        searchViewModel.selectedProfile.setValue(list);
        return Unit.INSTANCE;
    }
}
