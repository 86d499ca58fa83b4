/*
 * Coroutine body that launches four child coroutines for the search main fragment in the scope it
 * is given: ShowRecommendedKeywordsCoroutine, LoadingFlowCollector, EffectsFlowCollector and
 * SearchStateObserver. None is awaited, so the body returns Unit right after starting them, while
 * the children keep running until they finish or the scope is cancelled. create copies the
 * fragment into a new instance and stores the scope that invokeSuspend reads.
 */
package search.main;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.ui.v2.search.main.SearchMainFragment;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class SearchMainStartLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SearchMainFragment fragment;
    /**
     * Assigned only in create; the constructor leaves it null.
     */
    public Object scope;

    public SearchMainStartLambda(SearchMainFragment searchMainFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = searchMainFragment;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SearchMainStartLambda) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SearchMainStartLambda searchMainStartLambda = new SearchMainStartLambda(this.fragment, continuation);
        searchMainStartLambda.scope = obj;
        return searchMainStartLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // Each child gets a null completion because launch supplies the continuation when it
        // starts the body; the children share only the fragment reference.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowRecommendedKeywordsCoroutine(this.fragment, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadingFlowCollector(this.fragment, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EffectsFlowCollector(this.fragment, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SearchStateObserver(this.fragment, null));
        return Unit.INSTANCE;
    }
}
