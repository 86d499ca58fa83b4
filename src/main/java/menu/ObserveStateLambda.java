/*
 * Coroutine body that first rethrows any failure held in the incoming result, then asks the
 * holder's repository for observeState and returns what it gives.
 */
package menu;

import concurrent.CoroutineScope;

import kotlin.coroutines.Continuation;

import core.Unit;

import coroutine.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

public final class ObserveStateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MenuStateHolder owner;

    public ObserveStateLambda(MenuStateHolder menuStateHolder, Continuation continuation) {
        super(2, continuation);
        this.owner = menuStateHolder;
    }

    /**
     * Ignores the value and binds a fresh instance to the given continuation.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        MenuStateHolder menuStateHolder = this.owner;
        return new ObserveStateLambda(menuStateHolder, continuation);
    }

    /**
     * Each call starts a new copy with Unit rather than reusing this instance.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ObserveStateLambda) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        return this.owner.repository.observeState();
    }
}
