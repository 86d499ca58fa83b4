/*
 * A second do-nothing two-argument suspend lambda. Its body only rethrows a failed resume value
 * and returns Unit, so running it through invoke has no effect beyond returning Unit.
 */
package musicdetail;

import kotlin.Unit;
import kotlin.ResultKt;

public final class PlaceholderLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    @Override
    public final kotlin.coroutines.Continuation create(final Object o, final kotlin.coroutines.Continuation completion) {
        // The first argument is dropped, so every copy is identical apart from its completion
        // continuation.
        return new PlaceholderLambda(2, completion);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The copy runs synchronously, and the result of invokeSuspend is discarded in favour of
        // Unit.
        final PlaceholderLambda placeholderLambda = (PlaceholderLambda) this.create(o, (kotlin.coroutines.Continuation) o2);
        final kotlin.Unit unit = Unit.INSTANCE;
        placeholderLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // The only possible effect, since nothing follows except returning Unit.
        ResultKt.throwOnFailure(o);
        return Unit.INSTANCE;
    }

    public PlaceholderLambda(final int arity, final kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }
}
