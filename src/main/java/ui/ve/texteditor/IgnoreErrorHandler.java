/*
 * A coroutine block that receives a flow collector and a throwable and discards both, so an error
 * routed to it ends quietly with Unit instead of propagating. The untyped invoke casts its three
 * arguments and forwards them to the typed invoke, which builds a fresh handler carrying the
 * caller's continuation and runs its invokeSuspend synchronously. Every stage takes the same path;
 * stage only selects which branch of the matching switches runs and is copied onto the new
 * handler. No state is shared between calls, since each call works on its own new instance.
 */
package ui.ve.texteditor;

import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function3;

public final class IgnoreErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    /**
     * Selects a branch in each switch: values 0 to 15 have their own case and anything else,
     * negatives included, falls to default. Final, so it never changes after construction.
     */
    public final int stage;

    /** The handler as Kotlin callers build it, before it runs. */
    public IgnoreErrorHandler(int stage) {
        // Delegates with a null continuation; invoke runs copies built with the caller's
        // continuation, not this instance.
        this(stage, null);
    }

    /**
     * Arity 3 tells the coroutine runtime the block takes three arguments: collector, throwable
     * and continuation. The continuation may be null, as from the one-argument constructor.
     */
    public IgnoreErrorHandler(int stage, Continuation continuation) {
        super(3, continuation);
        this.stage = stage;
    }

    @Override
    public final Object invoke(Object flowCollector, Object th, Object continuation) {
        // The casts throw ClassCastException if the first argument is not a FlowCollector, the
        // second not a Throwable or the third not a Continuation; null passes every cast. Every
        // case forwards identically, so both entry points behave alike for any stage.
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
            case 7:
                return invoke((FlowCollector) flowCollector, (Throwable) th, (Continuation) continuation);
            case 8:
                return invoke((FlowCollector) flowCollector, (Throwable) th, (Continuation) continuation);
            case 9:
                return invoke((FlowCollector) flowCollector, (Throwable) th, (Continuation) continuation);
            case 10:
                return invoke((FlowCollector) flowCollector, (Throwable) th, (Continuation) continuation);
            case 11:
                return invoke((FlowCollector) flowCollector, (Throwable) th, (Continuation) continuation);
            case 12:
                return invoke((FlowCollector) flowCollector, (Throwable) th, (Continuation) continuation);
            case 13:
                return invoke((FlowCollector) flowCollector, (Throwable) th, (Continuation) continuation);
            case 14:
                return invoke((FlowCollector) flowCollector, (Throwable) th, (Continuation) continuation);
            case 15:
                return invoke((FlowCollector) flowCollector, (Throwable) th, (Continuation) continuation);
            // Reached for a stage below 0 or above 15; the result is the same as for the numbered
            // cases.
            default:
                return invoke((FlowCollector) flowCollector, (Throwable) th, (Continuation) continuation);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        // The argument is the resume value: when it is a failed Result, throwOnFailure rethrows
        // its exception; otherwise every branch returns Unit without suspending, so the handler
        // never reports COROUTINE_SUSPENDED.
        switch (stage) {
            case 0:
                CoroutineSingletons coroutineSingletons0 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return unit;
            case 1:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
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
                return unit;
            case 6:
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return unit;
            case 7:
                CoroutineSingletons coroutineSingletons7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return unit;
            case 8:
                CoroutineSingletons coroutineSingletons8 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return unit;
            case 9:
                CoroutineSingletons coroutineSingletons9 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return unit;
            case 10:
                CoroutineSingletons coroutineSingletons10 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return unit;
            case 11:
                CoroutineSingletons coroutineSingletons11 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return unit;
            case 12:
                CoroutineSingletons coroutineSingletons12 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return unit;
            case 13:
                CoroutineSingletons coroutineSingletons13 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return unit;
            case 14:
                CoroutineSingletons coroutineSingletons14 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return unit;
            case 15:
                CoroutineSingletons coroutineSingletons15 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return unit;
            // Covers every stage outside 0 to 15, including 16, which the typed invoke assigns to
            // out-of-range stages.
            default:
                CoroutineSingletons coroutineSingletons16 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return unit;
        }
    }

    /**
     * Returns Unit for any input; flowCollector and th are never read, so the throwable is
     * swallowed rather than rethrown, and nothing is emitted to the collector.
     */
    public final Object invoke(FlowCollector flowCollector, Throwable th, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        // The new handler gets the same stage as this one, so a stage-3 handler runs case 3 in
        // invokeSuspend; this instance is left untouched and can serve later errors.
        switch (stage) {
            case 0:
                // Because the resume value passed is Unit, not a failed Result, throwOnFailure
                // cannot throw here; the new handler's return value is dropped and Unit is
                // returned instead.
                new IgnoreErrorHandler(0, continuation).invokeSuspend(unit);
                return unit;
            case 1:
                new IgnoreErrorHandler(1, continuation).invokeSuspend(unit);
                return unit;
            case 2:
                new IgnoreErrorHandler(2, continuation).invokeSuspend(unit);
                return unit;
            case 3:
                new IgnoreErrorHandler(3, continuation).invokeSuspend(unit);
                return unit;
            case 4:
                new IgnoreErrorHandler(4, continuation).invokeSuspend(unit);
                return unit;
            case 5:
                new IgnoreErrorHandler(5, continuation).invokeSuspend(unit);
                return unit;
            case 6:
                new IgnoreErrorHandler(6, continuation).invokeSuspend(unit);
                return unit;
            case 7:
                new IgnoreErrorHandler(7, continuation).invokeSuspend(unit);
                return unit;
            case 8:
                new IgnoreErrorHandler(8, continuation).invokeSuspend(unit);
                return unit;
            case 9:
                new IgnoreErrorHandler(9, continuation).invokeSuspend(unit);
                return unit;
            case 10:
                new IgnoreErrorHandler(10, continuation).invokeSuspend(unit);
                return unit;
            case 11:
                new IgnoreErrorHandler(11, continuation).invokeSuspend(unit);
                return unit;
            case 12:
                new IgnoreErrorHandler(12, continuation).invokeSuspend(unit);
                return unit;
            case 13:
                new IgnoreErrorHandler(13, continuation).invokeSuspend(unit);
                return unit;
            case 14:
                new IgnoreErrorHandler(14, continuation).invokeSuspend(unit);
                return unit;
            case 15:
                new IgnoreErrorHandler(15, continuation).invokeSuspend(unit);
                return unit;
            default:
                // Any out-of-range stage is mapped to 16: for example stage 20 or -1 builds a
                // stage-16 handler, whose invokeSuspend takes the default branch and returns Unit.
                new IgnoreErrorHandler(16, continuation).invokeSuspend(unit);
                return unit;
        }
    }

    /** A flow's completion step that drops the cause, as every stage does. */
    public static void onPlayerViewError(Throwable th) {
    }
}
