/*
 * Three-argument suspend function that returns its second argument, a Boolean, unchanged and
 * ignores the first. invoke builds a new instance for each call, so the stored flag is never
 * shared between calls. The no-argument constructor makes an instance with no continuation.
 */
package app.camera;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class EnabledFlagSuspend extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public boolean enabled;

    public EnabledFlagSuspend() {
        super(3, null);
    }

    @Override
    public final Object invoke(Object fenriroSdkManager, Object value, Object value2) {
        Continuation continuation = (Continuation) value2;
        EnabledFlagSuspend enabledFlagSuspend = new EnabledFlagSuspend(3, continuation);
        // Unboxing throws NullPointerException on null and ClassCastException on a non-Boolean
        // value, before the body runs.
        enabledFlagSuspend.enabled = ((Boolean) value).booleanValue();
        return enabledFlagSuspend.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object data) {
        Object result = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(data);
        return Boolean.valueOf(enabled);
    }

    public EnabledFlagSuspend(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
