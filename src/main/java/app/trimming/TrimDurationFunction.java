/*
 * Three-argument suspend function that takes a start and an end as Numbers and returns end minus
 * start as a long, completing without suspending.
 */
package app.trimming;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;

public final class TrimDurationFunction extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public long start;
    public long end;

    public TrimDurationFunction() {
        super(3, null);
    }

    @Override
    public final Object invoke(Object startObj, Object endObj, Object continuation) {
        // Any Number subtype is accepted; longValue narrows each value, so fractional parts are
        // dropped.
        long startValue = ((Number) startObj).longValue();
        long endValue = ((Number) endObj).longValue();
        // A fresh instance holds the pair, so the receiver's own start and end are left as they
        // were.
        TrimDurationFunction function = new TrimDurationFunction(3, (Continuation) continuation);
        function.start = startValue;
        function.end = endValue;
        return function.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object payload) {
        CoroutineSingletons singleton = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(payload);
        // For start 1000 and end 4500 this returns 3500; a start after the end gives a negative
        // result.
        long difference = end - start;
        return difference;
    }

    public TrimDurationFunction(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
