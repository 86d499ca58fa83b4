/*
 * Suspend lambda run in a CoroutineScope that resets the SearchBrowserViewModel's queryFlow to an
 * empty list and finishes without suspending. create ignores the scope and builds a fresh instance
 * for the same view model; invoke chains create and invokeSuspend.
 */
package app.search.browser3;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.collections.EmptyList;
import kotlin.ResultKt;

public final class InitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SearchBrowserViewModel repository;

    public InitCoroutine(SearchBrowserViewModel searchBrowserViewModel, Continuation continuation) {
        super(2, continuation);
        this.repository = searchBrowserViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InitCoroutine(this.repository, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((InitCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Writes the shared EmptyList singleton, so collectors of queryFlow receive an empty list.
        this.repository.queryFlow.setValue(EmptyList.INSTANCE);
        return Unit.INSTANCE;
    }
}
