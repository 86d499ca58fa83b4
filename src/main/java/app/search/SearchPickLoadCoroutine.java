/*
 * Starts a SearchPickPageSyncJob for the fragment in the receiver scope and returns Unit without
 * waiting for it.
 */
package app.search;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.ui.v2.search.tab.pick.SearchPickFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;


import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * Holds the fragment, so every copy made by create launches against the same one.
 */
public final class SearchPickLoadCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public Object scope;

    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        SearchPickLoadCoroutine loadCoroutine = new SearchPickLoadCoroutine(fragment, continuation);
        // Stored because invokeSuspend only gets Unit and reads the scope from this field.
        loadCoroutine.scope = value;
        return loadCoroutine;
    }

    @Override
    public final Object invoke(CoroutineScope value, Continuation<? super Unit> continuation) {
        return ((SearchPickLoadCoroutine) create(value, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons local = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The job is a child of the receiver scope and is cancelled with it; the block itself ends
        // right after this launch.
        BuildersKt.launch((CoroutineScope) scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SearchPickPageSyncJob(fragment, null));
        return Unit.INSTANCE;
    }

    public final SearchPickFragment fragment;

    public SearchPickLoadCoroutine(SearchPickFragment searchPickFragment, Continuation cont) {
        super(2, cont);
        fragment = searchPickFragment;
    }
}
