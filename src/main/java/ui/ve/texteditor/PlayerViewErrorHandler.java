/*
 * A coroutine block that receives a flow collector and a throwable; only stage 5 uses the
 * throwable, writing its message to the Timber debug log, while every other stage drops it and
 * returns Unit. The typed invoke builds a fresh handler with the caller's continuation, stores the
 * throwable in its error field and only then runs its invokeSuspend, so error is set before the
 * body reads it. The static onPlayerViewError logs the same line directly, without any coroutine
 * machinery.
 */
package ui.ve.texteditor;

import timber.log.Timber;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function3;

public final class PlayerViewErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    public final int stage;
    /**
     * Mutable and left unset by the constructor; only the typed invoke fills it, and stage 5 needs
     * it non-null because getMessage is called on it.
     */
    public Throwable error;

    /**
     * Arity 3 matches the collector, throwable and continuation that the untyped invoke receives.
     */
    public PlayerViewErrorHandler(int stage, Continuation continuation) {
        super(3, continuation);
        this.stage = stage;
    }

    @Override
    public final Object invoke(Object flowCollector, Object th, Object continuation) {
        // Each stage forwards the cast arguments to the typed invoke; an argument of the wrong
        // type fails its cast with ClassCastException.
        switch (stage) {
            case 0:
                return invoke((FlowCollector) flowCollector, (Throwable) th, (Continuation) continuation);
            case 1:
                return invoke((FlowCollector) flowCollector, (Throwable) th, (Continuation) continuation);
            case 2:
                return invoke((FlowCollector) flowCollector, (Throwable) th, (Continuation) continuation);
            case 3:
                return invoke((FlowCollector) flowCollector, (Throwable) th, (Continuation) continuation);
            case 4:
                return invoke((FlowCollector) flowCollector, (Throwable) th, (Continuation) continuation);
            case 5:
                return invoke((FlowCollector) flowCollector, (Throwable) th, (Continuation) continuation);
            case 6:
                return invoke((FlowCollector) flowCollector, (Throwable) th, (Continuation) continuation);
            default:
                return invoke((FlowCollector) flowCollector, (Throwable) th, (Continuation) continuation);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        // The resume value is checked first in every branch, so a failed Result rethrows before
        // stage 5 logs anything.
        switch (stage) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return unit;
            case 1:
                CoroutineSingletons coroutineSingletons1 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return unit;
            case 2:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return unit;
            case 3:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return unit;
            case 4:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return unit;
            case 5:
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Reads the throwable stored by invoke; a null message is not an error, since
                // string concatenation prints the word null.
                Throwable th = this.error;
                Timber.d("TEST_PLAYER: preparePlayerView failed --- " + th.getMessage());
                return unit;
            case 6:
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return unit;
            default:
                CoroutineSingletons coroutineSingletons7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return unit;
        }
    }

    public final Object invoke(FlowCollector flowCollector, Throwable th, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        // Stages 0 to 6 keep their number on the new handler; setting error must come before
        // invokeSuspend, since stage 5 reads it during that call.
        switch (stage) {
            case 0: {
                PlayerViewErrorHandler handler = new PlayerViewErrorHandler(0, continuation);
                handler.error = th;
                // Unit as the resume value lets throwOnFailure pass, and the handler's own result
                // is dropped in favour of Unit.
                handler.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                PlayerViewErrorHandler handler = new PlayerViewErrorHandler(1, continuation);
                handler.error = th;
                handler.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                PlayerViewErrorHandler handler = new PlayerViewErrorHandler(2, continuation);
                handler.error = th;
                handler.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                PlayerViewErrorHandler handler = new PlayerViewErrorHandler(3, continuation);
                handler.error = th;
                handler.invokeSuspend(unit);
                return unit;
            }
            case 4: {
                PlayerViewErrorHandler handler = new PlayerViewErrorHandler(4, continuation);
                handler.error = th;
                handler.invokeSuspend(unit);
                return unit;
            }
            case 5: {
                PlayerViewErrorHandler handler = new PlayerViewErrorHandler(5, continuation);
                handler.error = th;
                handler.invokeSuspend(unit);
                return unit;
            }
            case 6: {
                PlayerViewErrorHandler handler = new PlayerViewErrorHandler(6, continuation);
                handler.error = th;
                handler.invokeSuspend(unit);
                return unit;
            }
            // Any stage below 0 or above 6 becomes 7, which invokeSuspend handles in its default
            // branch: for example stage 9 builds a stage-7 handler that returns Unit without
            // logging.
            default: {
                PlayerViewErrorHandler handler = new PlayerViewErrorHandler(7, continuation);
                handler.error = th;
                handler.invokeSuspend(unit);
                return unit;
            }
        }
    }

    /** A flow's catch step of the player view's preparation (the friend-tag screen's player): logs the failure as stage 5 does. */
    public static void onPlayerViewError(Throwable th) {
        // A null th throws NullPointerException here; a throwable with a null message logs the
        // prefix followed by null.
        Timber.d("TEST_PLAYER: preparePlayerView failed --- " + th.getMessage());
    }
}
