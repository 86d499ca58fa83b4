/*
 * A suspend block over a flow collector whose body only runs throwOnFailure and returns Unit.
 * invoke makes a fresh instance through create and runs it on the spot, so nothing is emitted or
 * changed.
 */
package chat;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

public final class ChatDetailSyncLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Fixed arity 2 matches Function2; the collector passed in is not kept.
        return new ChatDetailSyncLambda(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ChatDetailSyncLambda chatDetailSyncLambda = (ChatDetailSyncLambda) create((FlowCollector) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        chatDetailSyncLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }

    /**
     * The arity is handed to SuspendLambda as given; create passes 2, which direct callers should
     * also use.
     */
    public ChatDetailSyncLambda(int i, Continuation continuation) {
        super(i, continuation);
    }
}
