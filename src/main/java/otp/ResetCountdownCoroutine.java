/*
 * Coroutine body with a FlowCollector receiver that calls resetCountdown on the view model and
 * completes without emitting anything. create ignores the collector and keeps only the view model,
 * so the reset acts the same for every collector it is started with.
 */
package otp;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.ResultKt;

public final class ResetCountdownCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public ResetCountdownCoroutine(FanCOtpViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    public final FanCOtpViewModel viewModel;

    public final Continuation create(Object value, Continuation completion) {
        return new ResetCountdownCoroutine(viewModel, completion);
    }

    public final Object invoke(Object value, Object completion) {
        return ((ResetCountdownCoroutine) create((FlowCollector) value, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object $result) {
        Object $suspendResult = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // Called directly inside this body, which has no suspension point of its own.
        viewModel.resetCountdown();
        return Unit.INSTANCE;
    }
}
