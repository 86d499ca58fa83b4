/*
 * Coroutine body that runs one menu action. It carries the MenuStateHolder and the ActionHandler,
 * and when started it passes the handler to the holder's repository.perform and returns that
 * call's result.
 */
package menu;

import action.ActionHandler;

import concurrent.CoroutineScope;

import kotlin.coroutines.Continuation;

import core.Unit;

import coroutine.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

public final class ActionLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MenuStateHolder owner;
    public final ActionHandler action;

    public ActionLambda(MenuStateHolder menuStateHolder, ActionHandler actionHandler, Continuation continuation) {
        super(2, continuation);
        this.owner = menuStateHolder;
        this.action = actionHandler;
    }

    /**
     * Makes a fresh instance with the same owner and action, bound to the given continuation. The
     * first argument is ignored.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        MenuStateHolder menuStateHolder = this.owner;
        ActionHandler actionHandler = this.action;
        return new ActionLambda(menuStateHolder, actionHandler, continuation);
    }

    /**
     * Builds a new instance through create and starts it with Unit, so each call runs on its own
     * copy rather than on this one.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ActionLambda) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Rethrows if the incoming result holds a failure, then returns whatever repository.perform
     * gives back, unchanged.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        return this.owner.repository.perform(this.action);
    }
}
