/*
 * Forwards each emitted boolean to PickGuideFragment.setShowBottomBar. invoke unboxes the value,
 * create copies it into the enabled field of a fresh instance, and invokeSuspend applies it, so
 * every emission gets its own instance.
 */
package app.events;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class FlagUpdateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PickGuideFragment host;

    public boolean enabled;

    public FlagUpdateLambda(final PickGuideFragment host, Continuation continuation) {
        super(2, continuation);
        this.host = host;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // A null value throws NullPointerException when unboxed, and a non-Boolean throws
        // ClassCastException.
        return ((FlagUpdateLambda) create(Boolean.valueOf(((Boolean) o).booleanValue()), (Continuation<? super Unit>) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        host.setShowBottomBar(enabled);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        FlagUpdateLambda flagUpdateLambda = new FlagUpdateLambda(host, (Continuation) continuation);
        // The flag is stored unboxed, so invokeSuspend reads a plain value.
        flagUpdateLambda.enabled = ((Boolean) obj).booleanValue();
        return flagUpdateLambda;
    }
}
