/*
 * Flow-start block that completes immediately with Unit, emitting no value to its collector.
 * invoke makes a new instance through create and calls invokeSuspend on it with Unit. Nothing in
 * invokeSuspend can suspend, so the result is returned synchronously.
 */
package app.hashtag.grid;

import io.ixteto.core.data.model.BaseResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.ResultKt;

/**
 * Flow action that does nothing
 */
public final class HashTagEmptyFlowCoroutine extends SuspendLambda implements Function2<FlowCollector<? super BaseResult<? extends Unit>>, Continuation<? super Unit>, Object> {

    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        // The collector argument is dropped; the copy keeps only the completion continuation.
        return new HashTagEmptyFlowCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(FlowCollector<? super BaseResult<? extends Unit>> value, Continuation<? super Unit> continuation) {
        return ((HashTagEmptyFlowCoroutine) create(value, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons local = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here before Unit is returned.
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }

    public HashTagEmptyFlowCoroutine(int arity, Continuation cont) {
        super(arity, cont);
    }
}
