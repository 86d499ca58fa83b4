/*
 * Suspend lambda that takes a flow collector and a continuation. It does nothing beyond checking
 * its resume value and returning Unit.
 */
package feed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.ResultKt;

public final class EmptyResultLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    @Override
    @NotNull
    public final kotlin.coroutines.Continuation create(Object value, @NotNull kotlin.coroutines.Continuation completion) {
        // The value argument is ignored; each call builds a fresh instance of arity 2 bound to the
        // given completion.
        return new EmptyResultLambda(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Throws ClassCastException if the scope is not a FlowCollector.
        return ((EmptyResultLambda) create((kotlinx.coroutines.flow.FlowCollector) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object runCatching) {
        // Rethrows the failure if the resume value is a failed Result; the Unit passed by invoke
        // always passes.
        ResultKt.throwOnFailure(runCatching);
        return Unit.INSTANCE;
    }


    public EmptyResultLambda(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }
}
