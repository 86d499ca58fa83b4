/*
 * Suspend lambda taking a FlowCollector whose body emits nothing: it rethrows a failed resume
 * result and otherwise returns Unit straight away. invoke makes a new instance through create and
 * runs it.
 */
package search.main;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowCollector;

public final class OnBoardingEmptyLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public OnBoardingEmptyLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object collector, Object continuation) {
        return ((OnBoardingEmptyLambda) create((FlowCollector) collector, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Arity is fixed at 2 and the collector is not stored, since the body never reads it.
        return new OnBoardingEmptyLambda(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
