/*
 * Maps the integer kind fixed at construction to a slot number and passes that slot, the caller's
 * continuation and Unit to h3.CatchHandlerRunner.run each time it is invoked with a collector, a
 * throwable and a continuation.
 */
package app.pages;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.ResultKt;

/**
 * Catch handler that turns its kind into a slot number for h3.CatchHandlerRunner.run; the throwable is not used.
 */
public final class ErrorDispatchHandler 
        extends SuspendLambda 
        implements Function3<Object, Object, Object, Object> {
    /**
     * Read on every invoke to choose the slot and never changed after construction.
     */
    public final int switchingField;

    public ErrorDispatchHandler(int index, Continuation continuation) {
        super(3, continuation);
        this.switchingField = index;
    }

    @Override
    public final Object invoke(Object collector, Object error, Object continuation) {
        // Bridge from the erased Function3 signature: the casts throw ClassCastException unless
        // the arguments are a FlowCollector, a Throwable and a Continuation.
        return invoke((FlowCollector) collector, (Throwable) error, (Continuation) continuation);
    }

    public final Object invoke(FlowCollector collector, Throwable error, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        // Kinds 0..28 keep their own slot, every other value shares slot 29
        int slot = switchingField >= 0 && switchingField <= 28 ? switchingField : 29;
        // Example: kind 5 gives slot 5, while kinds -1 and 40 both give slot 29; Unit is returned
        // whatever the call does, so this invoke never reports suspension.
        h3.CatchHandlerRunner.run(slot, continuation, unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons marker = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure; otherwise the body does nothing but
        // return Unit.
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
