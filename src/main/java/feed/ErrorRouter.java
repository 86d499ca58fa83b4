/*
 * Three-argument suspend block for a flow hook that hands its work to HashExtensions.runLambda,
 * keyed by lambdaId. Each id from 0 to 28 is forwarded as itself and every other id as 29,
 * together with the caller's continuation and Unit. The collector and the cause are not passed on.
 * The value runLambda returns is dropped and Unit is returned on every path, while invokeSuspend
 * rethrows a failed resumption and otherwise returns Unit for every id.
 */
package feed;

import extensions.HashExtensions;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function3;

public final class ErrorRouter extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Picks the branch in all three methods. Explicit branches cover 0 to 28, so 29 ids reach
     * runLambda as themselves and everything else collapses onto 29.
     */
    public final int lambdaId;

    /**
     * Any int is accepted without a check; out-of-range values are handled by the default
     * branches.
     */
    public ErrorRouter(int i, Continuation continuation) {
        // Arity 3 matches the Function3 interface: collector, cause and continuation.
        super(3, continuation);
        this.lambdaId = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Every branch does the same cast-and-forward, so here the switch only mirrors the id
        // layout of the other two methods. A collector that is not a FlowCollector, or a cause
        // that is not a Throwable, throws ClassCastException before runLambda is reached.
        switch (this.lambdaId) {
            case 0:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            case 1:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            case 2:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            case 3:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            case 4:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            case 5:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            case 6:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            case 7:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            case 8:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            case 9:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            case 10:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            case 11:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            case 12:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            case 13:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            case 14:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            case 15:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            case 16:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            case 17:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            case 18:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            case 19:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            case 20:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            case 21:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            case 22:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            case 23:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            case 24:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            case 25:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            case 26:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            case 27:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            case 28:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            default:
                // Covers negative ids and 29 upward, and forwards them just like the numbered
                // cases.
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Every id runs the same steps, so the id has no effect on what this method does.
        switch (this.lambdaId) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // throwOnFailure rethrows the exception held in a failed Kotlin Result; any other
                // value, Unit included, passes through unchanged.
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
            case 4: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            case 5: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            case 6: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            case 7: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            case 8: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            case 9: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            case 10: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            case 11: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            case 12: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            case 13: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            case 14: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            case 15: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            case 16: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            case 17: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            case 18: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            case 19: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            case 20: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            case 21: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            case 22: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            case 23: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            case 24: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            case 25: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            case 26: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            case 27: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            case 28: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // Behaves exactly like the numbered branches, so an unexpected id still completes
                // with Unit.
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Typed entry point. Only the chosen id, the continuation and Unit reach runLambda; neither
     * the collector nor the cause is used.
     */
    public final Object invoke(FlowCollector collector, Throwable cause, Continuation continuation) {
        switch (this.lambdaId) {
            case 0: {
                // The same Unit instance is handed to runLambda and returned, so the caller sees
                // Unit whatever runLambda produces.
                Unit unit = Unit.INSTANCE;
                // Id 0 forwards 0. Every numbered case passes its own id on unchanged.
                HashExtensions.runLambda(0, continuation, unit);
                return unit;
            }
            case 1: {
                Unit unit = Unit.INSTANCE;
                HashExtensions.runLambda(1, continuation, unit);
                return unit;
            }
            case 2: {
                Unit unit = Unit.INSTANCE;
                HashExtensions.runLambda(2, continuation, unit);
                return unit;
            }
            case 3: {
                Unit unit = Unit.INSTANCE;
                HashExtensions.runLambda(3, continuation, unit);
                return unit;
            }
            case 4: {
                Unit unit = Unit.INSTANCE;
                HashExtensions.runLambda(4, continuation, unit);
                return unit;
            }
            case 5: {
                Unit unit = Unit.INSTANCE;
                HashExtensions.runLambda(5, continuation, unit);
                return unit;
            }
            case 6: {
                Unit unit = Unit.INSTANCE;
                HashExtensions.runLambda(6, continuation, unit);
                return unit;
            }
            case 7: {
                Unit unit = Unit.INSTANCE;
                HashExtensions.runLambda(7, continuation, unit);
                return unit;
            }
            case 8: {
                Unit unit = Unit.INSTANCE;
                HashExtensions.runLambda(8, continuation, unit);
                return unit;
            }
            case 9: {
                Unit unit = Unit.INSTANCE;
                HashExtensions.runLambda(9, continuation, unit);
                return unit;
            }
            case 10: {
                Unit unit = Unit.INSTANCE;
                // Id 10 forwards 10. Numbered cases map one to one, so a new id needs a branch
                // here and in the other two switches, or it falls into the default and becomes 29.
                HashExtensions.runLambda(10, continuation, unit);
                return unit;
            }
            case 11: {
                Unit unit = Unit.INSTANCE;
                HashExtensions.runLambda(11, continuation, unit);
                return unit;
            }
            case 12: {
                Unit unit = Unit.INSTANCE;
                HashExtensions.runLambda(12, continuation, unit);
                return unit;
            }
            case 13: {
                Unit unit = Unit.INSTANCE;
                HashExtensions.runLambda(13, continuation, unit);
                return unit;
            }
            case 14: {
                Unit unit = Unit.INSTANCE;
                HashExtensions.runLambda(14, continuation, unit);
                return unit;
            }
            case 15: {
                Unit unit = Unit.INSTANCE;
                HashExtensions.runLambda(15, continuation, unit);
                return unit;
            }
            case 16: {
                Unit unit = Unit.INSTANCE;
                HashExtensions.runLambda(16, continuation, unit);
                return unit;
            }
            case 17: {
                Unit unit = Unit.INSTANCE;
                HashExtensions.runLambda(17, continuation, unit);
                return unit;
            }
            case 18: {
                Unit unit = Unit.INSTANCE;
                HashExtensions.runLambda(18, continuation, unit);
                return unit;
            }
            case 19: {
                Unit unit = Unit.INSTANCE;
                HashExtensions.runLambda(19, continuation, unit);
                return unit;
            }
            case 20: {
                Unit unit = Unit.INSTANCE;
                HashExtensions.runLambda(20, continuation, unit);
                return unit;
            }
            case 21: {
                Unit unit = Unit.INSTANCE;
                HashExtensions.runLambda(21, continuation, unit);
                return unit;
            }
            case 22: {
                Unit unit = Unit.INSTANCE;
                HashExtensions.runLambda(22, continuation, unit);
                return unit;
            }
            case 23: {
                Unit unit = Unit.INSTANCE;
                HashExtensions.runLambda(23, continuation, unit);
                return unit;
            }
            case 24: {
                Unit unit = Unit.INSTANCE;
                HashExtensions.runLambda(24, continuation, unit);
                return unit;
            }
            case 25: {
                Unit unit = Unit.INSTANCE;
                HashExtensions.runLambda(25, continuation, unit);
                return unit;
            }
            case 26: {
                Unit unit = Unit.INSTANCE;
                HashExtensions.runLambda(26, continuation, unit);
                return unit;
            }
            case 27: {
                Unit unit = Unit.INSTANCE;
                HashExtensions.runLambda(27, continuation, unit);
                return unit;
            }
            case 28: {
                Unit unit = Unit.INSTANCE;
                HashExtensions.runLambda(28, continuation, unit);
                // 28 is the highest id passed through unchanged.
                return unit;
            }
            default: {
                Unit unit = Unit.INSTANCE;
                // Any id outside 0 to 28 lands here: an instance made with 35 or with -1 calls
                // runLambda with 29, so distinct out-of-range ids cannot be told apart downstream.
                HashExtensions.runLambda(29, continuation, unit);
                return unit;
            }
        }
    }
}
