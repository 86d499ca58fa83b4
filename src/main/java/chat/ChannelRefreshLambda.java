/*
 * A suspend block taking a flow collector and a continuation whose body calls refreshChannel on
 * the held ChatViewModel. invoke obtains a fresh copy through create and runs its body at once,
 * returning Unit.
 */
package chat;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

public final class ChannelRefreshLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatViewModel $channelHolder;

    public ChannelRefreshLambda(ChatViewModel chatViewModel, Continuation continuation) {
        super(2, continuation);
        this.$channelHolder = chatViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The first argument, the collector, is dropped, so only the view model carries over to
        // the copy.
        return new ChannelRefreshLambda(this.$channelHolder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ChannelRefreshLambda channelRefreshLambda = (ChannelRefreshLambda) create((FlowCollector) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // Runs the body synchronously with Unit as the resume value, so refreshChannel has been
        // called before invoke returns.
        channelRefreshLambda.invokeSuspend(unit);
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
