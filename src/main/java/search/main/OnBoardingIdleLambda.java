/*
 * Suspend lambda on a FlowCollector that completes at once: its body only rethrows a failed result
 * from the resume and returns Unit, emitting no value.
 */
package search.main;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowCollector;

public final class OnBoardingIdleLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public OnBoardingIdleLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object collector, Object continuation) {
        // Each call creates its own instance, so no state is shared between runs.
        return ((OnBoardingIdleLambda) create((FlowCollector) collector, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The collector passed in is ignored because nothing in the body uses it.
        return new OnBoardingIdleLambda(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
