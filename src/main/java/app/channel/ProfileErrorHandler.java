/*
 * A three-argument suspend lambda with the shape of a flow catch block: it receives the collector
 * and the thrown throwable, then passes the throwable to a stored callback. Each call to the typed
 * invoke builds a fresh copy that holds the throwable and runs its body at once. No value is
 * emitted to the collector.
 */
package app.channel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

public final class ProfileErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Set only on the per-call copy just before its body runs, and read by invokeSuspend.
     */
    public Throwable exception;
    public final int variant;
    /**
     * Receives the throwable, which is never null when the typed invoke is reached through a cast
     * from a real exception.
     */
    public final Function1 errorCallback;

    public ProfileErrorHandler(Function1 errorCallback, Continuation continuation, int variant) {
        super(3, continuation);
        this.variant = variant;
        this.errorCallback = errorCallback;
    }

    @Override
    public final Object invoke(Object flowCollector, Object th, Object continuation) {
        return invoke((FlowCollector) flowCollector, (Throwable) th, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);

        this.errorCallback.invoke(this.exception);

        return Unit.INSTANCE;
    }

    public final Object invoke(FlowCollector flowCollector, Throwable th, Continuation continuation) {
        // Variants 0..28 are passed on as they are, every other value becomes 29
        int copyVariant = this.variant >= 0 && this.variant <= 28 ? this.variant : 29;
        ProfileErrorHandler profileErrorHandler = new ProfileErrorHandler(this.errorCallback, continuation, copyVariant);
        // Must be assigned before invokeSuspend, or the callback would receive null.
        profileErrorHandler.exception = th;

        // Runs on the copy, so this instance's exception field is left untouched and can serve
        // several calls.
        profileErrorHandler.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
