/*
 * Handles a throwable caught from a flow, with $mode choosing the reaction. Mode 1 logs the
 * message and stores Long.MAX_VALUE as the channel timestamp. Every other mode passes the error to
 * handleChannelError on the held ChatViewModel. A flow calls the three-argument invoke, which
 * forwards to the typed overload. That overload builds a fresh copy carrying the error and runs
 * its body at once.
 */
package chat;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;
import timber.log.Timber;

public final class ChannelErrorLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Written only on the fresh copy built by the typed invoke, just before its body runs; on the
     * instance given to the flow it stays null.
     */
    public Throwable $error;
    /**
     * Chosen at construction; 0, 2 and any value above 1 or below 0 all reach handleChannelError,
     * and only 1 takes the timestamp path.
     */
    public final int $mode;
    public final ChatViewModel $channelHolder;

    public ChannelErrorLambda(Continuation continuation, ChatViewModel chatViewModel, int i) {
        super(3, continuation);
        this.$mode = i;
        this.$channelHolder = chatViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // All three branches cast and forward the same way; the mode only matters inside the typed
        // overload.
        switch ($mode) {
            case 0:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            case 1:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            default:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = $mode;
        ChatViewModel chatViewModel = this.$channelHolder;
        switch (i) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if obj is a failed Result; the typed invoke always passes Unit, so
                // execution continues.
                ResultKt.throwOnFailure(obj);
                chatViewModel.handleChannelError(this.$error);
                return unit;
            }
            case 1: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                Throwable th = this.$error;
                // A throwable with a null message is logged as the text null, since string
                // concatenation prints null references that way.
                Timber.d("getCurrentChannelTimeStamp: error - " + th.getMessage());
                // Static helper that takes the view model explicitly; the largest long is the
                // value stored on this path.
                ChatViewModel.updateTimeStamp(chatViewModel, Long.MAX_VALUE);
                return unit;
            }
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                chatViewModel.handleChannelError(this.$error);
                return unit;
            }
        }
    }

    public final Object invoke(FlowCollector flowCollector, Throwable th, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int i = $mode;
        ChatViewModel chatViewModel = this.$channelHolder;
        switch (i) {
            case 0: {
                // Each call builds a new instance, so the instance the flow holds is never mutated
                // and can handle repeated errors; modes other than 0 and 1 are copied as 2.
                ChannelErrorLambda lambda = new ChannelErrorLambda(continuation, chatViewModel, 0);
                lambda.$error = th;
                // The body runs directly and finishes before returning, so Unit is returned
                // without any suspension.
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                ChannelErrorLambda lambda2 = new ChannelErrorLambda(continuation, chatViewModel, 1);
                lambda2.$error = th;
                lambda2.invokeSuspend(unit);
                return unit;
            }
            default: {
                ChannelErrorLambda lambda3 = new ChannelErrorLambda(continuation, chatViewModel, 2);
                lambda3.$error = th;
                lambda3.invokeSuspend(unit);
                return unit;
            }
        }
    }
}
