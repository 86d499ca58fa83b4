/*
 * A suspend lambda that, for each ResponseException it is given, tells SplashViewModel to show its
 * critical error. The exception itself is not kept, because create builds the new instance from
 * the owner alone. As a result every exception, whatever its kind, leads to the same call.
 */
package app.notification3;

import io.ixteto.core.data.exception.ResponseException;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

public final class ResponseErrorHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashViewModel owner;

    public ResponseErrorHandler(SplashViewModel owner, Continuation cont) {
        super(2, cont);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation cont) {
        return new ResponseErrorHandler(owner, cont);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((ResponseErrorHandler) create((ResponseException) value, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // This call runs on whichever dispatcher invokes the lambda.
        owner.showCriticalError();
        return Unit.INSTANCE;
    }
}
