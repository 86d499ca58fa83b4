/*
 * Suspend lambda that, given a CoroutineScope, starts four sibling coroutines for the owner
 * fragment: ObserveFirstFlowCoroutine, ObserveSecondFlowCoroutine, ObserveLoadingCoroutine and
 * ObserveMessagesCoroutine. Each launch returns at once, so this lambda finishes without waiting.
 * The four run concurrently, and their lifetime is tied to that scope.
 */
package app.feed3;
import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ScopeFanOutCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Receiver scope passed to invoke. Create stores it so that invokeSuspend can launch into it.
     */
    public Object scope;
    public final BaseProfileFragment owner;

    public ScopeFanOutCollector(BaseProfileFragment owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ScopeFanOutCollector lambda = new ScopeFanOutCollector(owner, continuation);
        lambda.scope = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The argument must be a CoroutineScope, otherwise this cast throws.
        ScopeFanOutCollector lambda = (ScopeFanOutCollector) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        BaseProfileFragment baseProfileFragment = owner;
        // Each child gets an empty added context and default start, so it inherits the scope's
        // context and is scheduled immediately. The null continuation is supplied when launch
        // starts the block.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveFirstFlowCoroutine(baseProfileFragment, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveSecondFlowCoroutine(baseProfileFragment, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveLoadingCoroutine(baseProfileFragment, null));
        // Launch order only sets the start order; none of the four waits for another.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveMessagesCoroutine(baseProfileFragment, null));
        return Unit.INSTANCE;
    }
}
