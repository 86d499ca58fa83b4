/*
 * A suspend lambda that BaseResultEmitter runs on the IO dispatcher for each BaseResult.Success.
 * It casts the result to Success, reads its data and completes with Unit. The result is captured
 * at construction and carried into every copy that create makes, while the CoroutineScope argument
 * is dropped.
 */
package app.notification3;

import io.ixteto.core.data.model.BaseResult;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

public final class SuccessDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseResult $result;

    public SuccessDataCoroutine(BaseResult baseResult, Continuation continuation) {
        super(2, continuation);
        this.$result = baseResult;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SuccessDataCoroutine(this.$result, continuation);
    }

    @Override // ww.Function2
    public final java.lang.Object invoke(java.lang.Object value, java.lang.Object continuation) {
        return ((SuccessDataCoroutine) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before the result is touched.
        ResultKt.throwOnFailure($result);
        ((BaseResult.Success) this.$result).getData();
        // Unit is returned whatever the data holds. A $result that is not a Success throws
        // ClassCastException before this point.
        return Unit.INSTANCE;
    }
}
