/*
 * Suspend lambda that receives a List and submits it to the SearchBrowserFragment's loading
 * adapter, cast to KeywordAdapter, then completes without suspending. create puts the list into
 * L$0 of a fresh instance bound to the same fragment, invoke chains create and invokeSuspend, and
 * the body reads the list back.
 */
package app.search.browser3;

import app.search3.KeywordAdapter;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class SubmitOtherListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create from the List argument; invokeSuspend casts it back to List.
     */
    public Object L$0;
    public final SearchBrowserFragment viewModel;

    public SubmitOtherListCoroutine(SearchBrowserFragment searchBrowserFragment, Continuation continuation) {
        super(2, continuation);
        this.viewModel = searchBrowserFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SubmitOtherListCoroutine submitOtherListCoroutine = new SubmitOtherListCoroutine(this.viewModel, continuation);
        submitOtherListCoroutine.L$0 = obj;
        return submitOtherListCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SubmitOtherListCoroutine) create((List) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        List list = (List) this.L$0;
        // The adapter from getLoadingAdapter must be a KeywordAdapter, or the cast that follows
        // throws ClassCastException.
        SearchBrowserFragment searchBrowserFragment = this.viewModel;
        ((KeywordAdapter) searchBrowserFragment.getLoadingAdapter()).submitList(list, null);
        return Unit.INSTANCE;
    }
}
