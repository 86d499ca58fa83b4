/*
 * Suspend lambda that, given a CoroutineScope, starts two sibling child coroutines for the stored
 * SearchBrowserFragment, CollectHistoryJob and then CollectSuggestionsJob, and returns without
 * waiting on either. create binds the scope to a new instance via L$0; invoke runs that instance,
 * and invokeSuspend reads the scope back and launches into it.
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

public final class StartSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    /**
     * Holds the SearchBrowserFragment that is handed to both launched jobs.
     */
    public final SearchBrowserFragment viewModel;

    public StartSyncCoroutine(SearchBrowserFragment searchBrowserFragment, Continuation continuation) {
        super(2, continuation);
        this.viewModel = searchBrowserFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StartSyncCoroutine startSyncCoroutine = new StartSyncCoroutine(this.viewModel, continuation);
        startSyncCoroutine.L$0 = obj;
        return startSyncCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((StartSyncCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        SearchBrowserFragment searchBrowserFragment = this.viewModel;
        // Both jobs run in the same scope independently of each other; neither Job is kept, so
        // cancelling the scope is what stops them.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectHistoryJob(searchBrowserFragment, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectSuggestionsJob(searchBrowserFragment, null));
        return Unit.INSTANCE;
    }
}
