/*
 * Suspend lambda over a FlowCollector with an empty body: it emits no values, rethrows a failure
 * passed in as the resume result, and otherwise returns Unit.
 */
package search.main;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowCollector;

public final class OnBoardingPassThroughLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public OnBoardingPassThroughLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object collector, Object continuation) {
        // invoke always runs a freshly created instance, never this one, so instances carry no
        // state from one call to the next.
        return ((OnBoardingPassThroughLambda) create((FlowCollector) collector, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The collector argument is discarded; arity stays 2.
        return new OnBoardingPassThroughLambda(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
