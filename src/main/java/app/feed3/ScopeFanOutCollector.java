package app.feed3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

/**
 * Given a CoroutineScope, it hands that scope to ly.f0_2.m four times, in this order: first flow,
 * second flow, loading, then messages.
 */
public final class ScopeFanOutCollector extends SuspendLambda implements Function2 {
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
        // Each observer gets the same fragment and a null continuation. Adding one more observer
        // means one more call in the same form.
        ly.f0_2.m(coroutineScope, null, 0, new ObserveFirstFlowCoroutine(baseProfileFragment, null), 3);
        ly.f0_2.m(coroutineScope, null, 0, new ObserveSecondFlowCoroutine(baseProfileFragment, null), 3);
        ly.f0_2.m(coroutineScope, null, 0, new ObserveLoadingCoroutine(baseProfileFragment, null), 3);
        ly.f0_2.m(coroutineScope, null, 0, new ObserveMessagesCoroutine(baseProfileFragment, null), 3);
        return Unit.INSTANCE;
    }
}
