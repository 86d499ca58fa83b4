/*
 * Writes one successful page of data into the view model's channels state. It runs through
 * withContext with the result, page number and view model captured. create copies those three into
 * a new instance and ignores the scope argument. invokeSuspend reads the list from the Success
 * result and either replaces or extends channels, depending on the page.
 */
package app.search4;

import io.ixteto.core.data.model.BaseResult;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

public final class SuccessDataAppender extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseResult $result;
    public final int pageNo;
    public final SearchViewModel viewModel;

    public SuccessDataAppender(BaseResult baseResult, Continuation continuation, int pageNo, SearchViewModel searchViewModel) {
        super(2, continuation);
        this.$result = baseResult;
        this.pageNo = pageNo;
        this.viewModel = searchViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        int pageNo = this.pageNo;
        SearchViewModel searchViewModel = this.viewModel;
        return new SuccessDataAppender(this.$result, continuation, pageNo, searchViewModel);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SuccessDataAppender) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The captured result must be a Success holding a List; any other type fails the cast.
        List list = (List) ((BaseResult.Success) this.$result).getData();
        int pageNo = this.pageNo;
        SearchViewModel searchViewModel = this.viewModel;
        // The first page replaces the list, later pages are appended to it.
        if (pageNo == 1) {
            searchViewModel.channels.setValue(list);
        } else {
            MutableStateFlow channels = searchViewModel.channels;
            // A new list is built rather than changing the current value in place; for example, a
            // current list of 20 and a page of 10 yield 30 entries, with the old ones first.
            java.util.ArrayList merged = new java.util.ArrayList();
            merged.addAll((Collection) searchViewModel.channels.getValue());
            merged.addAll((Collection) list);
            channels.setValue(merged);
        }
        return Unit.INSTANCE;
    }
}
