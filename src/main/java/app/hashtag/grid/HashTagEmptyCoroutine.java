/*
 * Suspend block for a flow collector that finishes at once with Unit and emits nothing. invoke
 * builds a fresh copy through create and runs it straight away. invokeSuspend has no suspension
 * point, so the caller gets Unit back synchronously.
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
public final class HashTagEmptyCoroutine extends SuspendLambda implements Function2<FlowCollector<? super BaseResult<? extends Unit>>, Continuation<? super Unit>, Object> {

    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        return new HashTagEmptyCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(FlowCollector<? super BaseResult<? extends Unit>> value, Continuation<? super Unit> continuation) {
        return ((HashTagEmptyCoroutine) create(value, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons local = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the block is resumed with a failed result; otherwise it falls through to
        // Unit.
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }

    /**
     * Callers pass the arity themselves; create passes 2, which matches the two parameters of
     * Function2.
     */
    public HashTagEmptyCoroutine(int arity, Continuation cont) {
        super(arity, cont);
    }
}
