/*
 * Starts one child coroutine, running PopularCreatorObserver for the fragment, inside the scope
 * this lambda receives. create and invoke each build a fresh instance and store that scope in L$0.
 * invokeSuspend reads it, launches the child without suspending and returns Unit, so the observer
 * carries on as a job of the scope.
 */
package app.search.popularcreator;
import kotlinx.coroutines.BuildersKt;


import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import io.ixteto.ui.v2.search.tab.popularCreator.SearchPopularCreatorFragment;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class PopularCreatorsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SearchPopularCreatorFragment fragment;
    /**
     * Scope receiver; it must be set before invokeSuspend casts it.
     */
    public Object L$0;

    public PopularCreatorsLoader(SearchPopularCreatorFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        // The empty context lets the child inherit the scope's dispatcher and cancellation. The
        // null continuation is replaced when launch calls the observer's create.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PopularCreatorObserver(this.fragment, null));
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // Same steps as create, written inline; the two must be kept in step.
        PopularCreatorsLoader popularCreatorsLoader = new PopularCreatorsLoader(fragment, continuation);
        popularCreatorsLoader.L$0 = coroutineScope;
        Unit unit = Unit.INSTANCE;
        popularCreatorsLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        PopularCreatorsLoader popularCreatorsLoader = new PopularCreatorsLoader(fragment, continuation);
        popularCreatorsLoader.L$0 = value;
        return popularCreatorsLoader;
    }
}
