/*
 * Suspend block that BooleanResultCollector runs on the IO dispatcher for a BaseResult.Success. It
 * reads the success payload as a Boolean and returns Unit.
 */
package feed;

import io.ixteto.core.data.model.BaseResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.ResultKt;

public final class SuccessResultLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    @Override
    @NotNull
    public final kotlin.coroutines.Continuation create(Object value, @NotNull kotlin.coroutines.Continuation completion) {
        // Copies the captured result into a new instance bound to the given completion, so every
        // run sees the same result.
        return new SuccessResultLambda(this.result, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Throws ClassCastException if the scope is not a CoroutineScope.
        return ((SuccessResultLambda) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object it) {
        // After the failure check, the payload cast throws ClassCastException if the payload is
        // not a Boolean, and unboxing throws NullPointerException if it is null.
        ResultKt.throwOnFailure(it);
        // the boolean payload is read but not used
        ((Boolean) ((BaseResult.Success) this.result).getData()).booleanValue();
        return Unit.INSTANCE;
    }

    public SuccessResultLambda(BaseResult result, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.result = result;
    }

    /**
     * Captured at construction; invokeSuspend casts it to BaseResult.Success, so any other subtype
     * throws.
     */
    public final BaseResult result;

}
