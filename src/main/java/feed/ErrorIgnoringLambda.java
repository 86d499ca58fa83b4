/*
 * Three-argument suspend block for a flow hook that takes a collector, a cause and a continuation,
 * and finishes with Unit for every id. lambdaId picks a branch in each method, but every branch
 * does the same work. invoke builds a new instance with the matching id and runs its invokeSuspend
 * at once. invokeSuspend only rethrows a failed resumption value.
 */
package feed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function3;

public final class ErrorIgnoringLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Ids 0 to 3 have their own branches. Any other value, negative ones included, falls to the
     * default branch, which rebuilds the instance with id 4.
     */
    public final int lambdaId;

    public ErrorIgnoringLambda(int i, Continuation continuation) {
        super(3, continuation);
        this.lambdaId = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Bridge from the untyped Function3 call that casts the arguments and forwards them to the
        // typed invoke. A collector that is not a FlowCollector, or a cause that is not a
        // Throwable, throws ClassCastException here.
        switch (this.lambdaId) {
            case 0:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            case 1:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            case 2:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            case 3:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            default:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The id changes nothing here, because each branch runs the same two steps.
        switch (this.lambdaId) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            case 1: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            case 2: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            case 3: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
        }
    }

    public final Object invoke(FlowCollector collector, Throwable cause, Continuation continuation) {
        switch (this.lambdaId) {
            case 0: {
                // Unit is both the resumption value handed in, which throwOnFailure lets through,
                // and the value returned to the caller.
                Unit unit = Unit.INSTANCE;
                // A fresh instance is built per call. Only the id and the continuation carry over,
                // so the cause goes no further.
                new ErrorIgnoringLambda(0, continuation).invokeSuspend(unit);
                return unit;
            }
            case 1: {
                Unit unit = Unit.INSTANCE;
                new ErrorIgnoringLambda(1, continuation).invokeSuspend(unit);
                return unit;
            }
            case 2: {
                Unit unit = Unit.INSTANCE;
                new ErrorIgnoringLambda(2, continuation).invokeSuspend(unit);
                return unit;
            }
            case 3: {
                Unit unit = Unit.INSTANCE;
                new ErrorIgnoringLambda(3, continuation).invokeSuspend(unit);
                return unit;
            }
            default: {
                Unit unit = Unit.INSTANCE;
                // Normalises the id: an instance built with 9 hands on 4, so a repeat call lands
                // in the default branch again.
                new ErrorIgnoringLambda(4, continuation).invokeSuspend(unit);
                return unit;
            }
        }
    }
}
