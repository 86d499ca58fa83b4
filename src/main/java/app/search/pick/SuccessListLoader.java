/*
 * Runs on the IO dispatcher for BaseResultCollector. It takes the List from a successful result
 * and publishes it to the view model's candidates. When the list has no elements it publishes the
 * shared empty list; otherwise it publishes a copy.
 */
package app.search.pick;

import io.ixteto.core.data.model.BaseResult;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

// Publishes the list from a successful result, or an empty list.
public final class SuccessListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseResult result;
    public final SearchCandidatesViewModel viewModel;

    public SuccessListLoader(BaseResult result, Continuation continuation, SearchCandidatesViewModel viewModel) {
        super(2, continuation);
        this.result = result;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SuccessListLoader(this.result, continuation, this.viewModel);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SuccessListLoader) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The cast requires a Success with List data; the collector creates this only in its
        // Success branch.
        List data = (List) ((BaseResult.Success) this.result).getData();
        boolean isEmpty = data.isEmpty();
        SearchCandidatesViewModel viewModel = this.viewModel;
        // An empty result is replaced by EmptyList.INSTANCE, so every empty state sets the same
        // value, matching the Failure and no-data paths of the collector.
        if (isEmpty) {
            viewModel.candidates.setValue(EmptyList.INSTANCE);
        } else {
            // toList copies the data, so later changes to the result's list do not reach
            // candidates. Example: [a, b] gives a new two-element list, while [] takes the branch
            // above.
            List t = kotlin.collections.CollectionsKt.toList(data);
            viewModel.candidates.setValue(t);
        }
        return Unit.INSTANCE;
    }
}
