/*
 * A suspend block taking a flow collector and a continuation whose body calls refreshChannel on
 * the held ChatViewModel. invoke creates a fresh copy and runs it synchronously, so the refresh
 * has happened before Unit is returned.
 */
package chat;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

public final class RefreshChannelLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatViewModel $channelHolder;

    public RefreshChannelLambda(ChatViewModel chatViewModel, Continuation continuation) {
        super(2, continuation);
        this.$channelHolder = chatViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the view model is copied; the collector argument has no effect.
        return new RefreshChannelLambda(this.$channelHolder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RefreshChannelLambda refreshChannelLambda = (RefreshChannelLambda) create((FlowCollector) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // Runs the copy with Unit as resume value, so throwOnFailure in the body passes and
        // refreshChannel runs.
        refreshChannelLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.$channelHolder.refreshChannel();
        return Unit.INSTANCE;
    }
}
