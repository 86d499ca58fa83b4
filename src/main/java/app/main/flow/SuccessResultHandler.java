/*
 * Suspend block bound to one BaseResult. When run, it casts that result to BaseResult.Success,
 * calls getData and discards the value, then returns Unit. create ignores its first argument and
 * carries over only the bound result; invoke runs the body synchronously.
 */
package app.main.flow;

import io.ixteto.core.data.model.BaseResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

/**
 * Reads the data of a successful result.
 */
public final class SuccessResultHandler extends SuspendLambda implements Function2<Object, Object, Object> {

    public SuccessResultHandler(final BaseResult baseResult, final Continuation continuation) {
        super(2, continuation);
        this.result = baseResult;
    }

    public final Continuation create(final Object object, Continuation continuation) {
        return new SuccessResultHandler(result, continuation);
    }

    @Override
    public final Object invoke(final Object object, final Object object2) {
        ((SuccessResultHandler) create(object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(final Object object) {
        CoroutineSingletons o1 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        ((BaseResult.Success) result).getData();
        return Unit.INSTANCE;
    }

    /**
     * Set in the constructor and passed on by create, so every copy works on the same result
     * object.
     */
    public final BaseResult result;
}
