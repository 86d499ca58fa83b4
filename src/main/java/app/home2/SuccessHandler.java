/*
 * Block that ResultEmitter runs on the IO dispatcher for a Success result; it reads the result's
 * data and returns Unit without suspending. create and invoke copy the result into a fresh
 * instance and ignore the scope receiver.
 */
package app.home2;

import io.ixteto.core.data.model.BaseResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

/**
 * 成功处理器 - 处理成功结果
 */
public final class SuccessHandler extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Must be a BaseResult.Success, because invokeSuspend casts it and any other subtype throws
     * ClassCastException.
     */
    public final BaseResult result;

    public SuccessHandler(BaseResult $result, Continuation $completion) {
        super(2, $completion);
        this.result = $result;
    }

    public final Continuation create(Object value, Continuation<?> $completion) {
        return new SuccessHandler(this.result, $completion);
    }

    public final Object invoke(CoroutineScope $this$withContext, Continuation<? super Unit> $completion) {
        return ((SuccessHandler) create($this$withContext, $completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        ((BaseResult.Success) this.result).getData();
        return Unit.INSTANCE;
    }

}
