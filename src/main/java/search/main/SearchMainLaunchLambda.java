/*
 * Coroutine body that launches ObserveSwitcherCoroutine and ObserveSearchStateCoroutine for the
 * search main fragment as children of the scope it is given. Neither is awaited, so the body
 * returns Unit right after starting them, and both are cancelled along with that scope. create
 * builds a new instance with the same fragment and records the scope that invokeSuspend reads
 * back.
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

public final class SearchMainLaunchLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SearchMainFragment fragment;
    /**
     * Set only by create, so invokeSuspend has a scope only on an instance made there.
     */
    public Object scope;

    public SearchMainLaunchLambda(SearchMainFragment searchMainFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = searchMainFragment;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SearchMainLaunchLambda) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SearchMainLaunchLambda searchMainLaunchLambda = new SearchMainLaunchLambda(this.fragment, continuation);
        searchMainLaunchLambda.scope = obj;
        return searchMainLaunchLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // Each child gets a null completion; launch supplies its own continuation when it starts
        // the body.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveSwitcherCoroutine(this.fragment, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveSearchStateCoroutine(this.fragment, null));
        return Unit.INSTANCE;
    }
}
