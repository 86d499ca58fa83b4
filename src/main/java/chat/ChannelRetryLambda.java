/*
 * Reacts to a flow error by calling load on the held ChatViewModel, whatever the error is. A flow
 * calls the three-argument invoke. It casts the collector, throwable and continuation, then builds
 * a fresh copy and runs that copy's body at once. Every mode value gives the same body, so the
 * mode only decides which value the copy is given.
 */
package chat;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;
import app.viewmodel.BaseViewModel;

public final class ChannelRetryLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Set once at construction; 0 stays 0 in copies made by invoke, and any other value becomes 1.
     */
    public final int $mode;
    public final ChatViewModel $channelHolder;

    public ChannelRetryLambda(Continuation continuation, ChatViewModel chatViewModel, int i) {
        super(3, continuation);
        this.$mode = i;
        this.$channelHolder = chatViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ChatViewModel chatViewModel = this.$channelHolder;
        Unit unit = Unit.INSTANCE;
        int i = $mode;
        // Outer and inner switches test the same value, so mode 0 yields a mode 0 copy and
        // anything else a mode 1 copy; the collector and throwable are cast, which fails fast on
        // wrong types, but neither is handed to the copy.
        switch (i) {
            case 0: {
                FlowCollector flowCollector = (FlowCollector) obj;
                Throwable th = (Throwable) obj2;
                Continuation continuation = (Continuation) obj3;
                switch (i) {
                    case 0:
                        // The copy's body runs to completion here, so load has been called before
                        // invoke returns Unit.
                        new ChannelRetryLambda(continuation, chatViewModel, 0).invokeSuspend(unit);
                        break;
                    default:
                        new ChannelRetryLambda(continuation, chatViewModel, 1).invokeSuspend(unit);
                        break;
                }
                return unit;
            }
            default: {
                FlowCollector flowCollector = (FlowCollector) obj;
                Throwable th = (Throwable) obj2;
                Continuation continuation = (Continuation) obj3;
                switch (i) {
                    case 0:
                        new ChannelRetryLambda(continuation, chatViewModel, 0).invokeSuspend(unit);
                        break;
                    default:
                        new ChannelRetryLambda(continuation, chatViewModel, 1).invokeSuspend(unit);
                        break;
                }
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = $mode;
        // Held as BaseViewModel, so load resolves to whatever ChatViewModel inherits or overrides.
        BaseViewModel viewModel = this.$channelHolder;
        switch (i) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                viewModel.load();
                return unit;
            }
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                viewModel.load();
                return unit;
            }
        }
    }
}
