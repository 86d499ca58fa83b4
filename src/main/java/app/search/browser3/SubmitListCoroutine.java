/*
 * Suspend lambda that receives a List and submits it to the SearchBrowserFragment's item adapter,
 * cast to SearchAdapter, completing without suspending. create stores the list in L$0 on a fresh
 * instance, invoke chains create and invokeSuspend, and the body reads the list back from L$0.
 */
package app.search.browser3;

import app.search3.SearchAdapter;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class SubmitListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the list passed to create; only invokeSuspend reads it.
     */
    public Object L$0;
    public final SearchBrowserFragment viewModel;

    public SubmitListCoroutine(SearchBrowserFragment searchBrowserFragment, Continuation continuation) {
        super(2, continuation);
        this.viewModel = searchBrowserFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SubmitListCoroutine submitListCoroutine = new SubmitListCoroutine(this.viewModel, continuation);
        submitListCoroutine.L$0 = obj;
        return submitListCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SubmitListCoroutine) create((List) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        List list = (List) this.L$0;
        // If getItemAdapter returns something other than a SearchAdapter, the cast that follows
        // throws ClassCastException.
        SearchBrowserFragment searchBrowserFragment = this.viewModel;
        ((SearchAdapter) searchBrowserFragment.getItemAdapter()).submitList(list, null);
        return Unit.INSTANCE;
    }
}
