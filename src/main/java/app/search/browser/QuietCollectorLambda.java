/*
 * Suspend body that accepts a flow collector and completes at once with Unit, doing no work.
 * invoke casts its arguments, gets a fresh arity-2 instance from create and runs invokeSuspend on
 * that copy directly.
 */
package app.search.browser;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

public final class QuietCollectorLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The int is passed to SuspendLambda as the arity; create always passes 2.
     */
    public QuietCollectorLambda(int i, Continuation $completion) {
        super(i, $completion);
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        return new QuietCollectorLambda(2, $completion);
    }

    @Override
    public final Object invoke(Object flowCollector, Object continuation) {
        return ((QuietCollectorLambda) create((FlowCollector) flowCollector, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        return Unit.INSTANCE;
    }
}
