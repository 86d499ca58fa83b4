/*
 * Suspend lambda that handles one successful search result. An empty item list shows the empty
 * state with the stored text. Any other list is handed to a SearchResultMapper, launched through
 * q9.CoroutineLauncher on the search view model. ResultCollector runs this lambda on the IO
 * dispatcher via withContext.
 */
package app.pages2;

import io.ixteto.core.data.model.BaseResult;

import java.util.List;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

public final class PageLoadLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseResult result;
    public final SearchViewModel viewModel;
    public final String text;

    public PageLoadLambda(BaseResult baseResult, Continuation continuation, SearchViewModel searchViewModel, String str) {
        super(2, continuation);
        this.result = baseResult;
        this.viewModel = searchViewModel;
        this.text = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored; the copy keeps the same result, view model and text and
        // takes the new continuation.
        return new PageLoadLambda(this.result, continuation, this.viewModel, this.text);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PageLoadLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Precondition: result must be a BaseResult.Success holding a List, or these casts throw
        // ClassCastException; ResultCollector builds this lambda only for Success.
        List list = (List) ((BaseResult.Success) this.result).getData();
        if (list.isEmpty()) {
            this.viewModel.showEmpty(this.text);
        } else {
            SearchViewModel searchViewModel = this.viewModel;
            q9.CoroutineLauncher.launch(searchViewModel, new SearchResultMapper(searchViewModel, list));
        }
        return Unit.INSTANCE;
    }
}
