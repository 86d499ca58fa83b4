/*
 * Suspend lambda that, given a CoroutineScope, starts CollectResultsJob for the stored
 * SearchBrowserFragment in a child coroutine and returns without waiting for it. create binds the
 * scope to a new instance through L$0, invoke runs that instance, and invokeSuspend launches into
 * the scope read back from L$0.
 */
package app.search.browser3;
import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class LoadJobCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    /**
     * Holds the SearchBrowserFragment passed in, which is forwarded to CollectResultsJob.
     */
    public final SearchBrowserFragment viewModel;

    public LoadJobCoroutine(SearchBrowserFragment searchBrowserFragment, Continuation continuation) {
        super(2, continuation);
        this.viewModel = searchBrowserFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LoadJobCoroutine loadJobCoroutine = new LoadJobCoroutine(this.viewModel, continuation);
        loadJobCoroutine.L$0 = obj;
        return loadJobCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((LoadJobCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The launched Job is not kept, so the child ends only when it completes or the scope is
        // cancelled.
        BuildersKt.launch((CoroutineScope) this.L$0, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectResultsJob(this.viewModel, null));
        return Unit.INSTANCE;
    }
}
