/*
 * Applies a (Boolean, Number) pair to the FanCOTPActivity toolbar: the first element sets enabled,
 * and the second, taken as an int, sets progress. OtpCountdownCoroutine publishes pairs of the
 * same shape, (canResend, remainingSec), to countdownState. create stores the pair on a fresh
 * instance, and invoke runs it at once.
 */
package otp;

import app.binding.FanCOtpBinding;
import app.binding.ProgressToolbarBinding;
import io.ixteto.ui.v2.settings.otp.fanc.FanCOTPActivity;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class UpdateOtpStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;

    public UpdateOtpStateCoroutine(FanCOTPActivity activity, Continuation $completion) {
        super(2, $completion);
        this.activity = activity;
    }

    public final FanCOTPActivity activity;

    public final Continuation create(Object value, Continuation completion) {
        UpdateOtpStateCoroutine coroutine = new UpdateOtpStateCoroutine(activity,
                completion);
        coroutine.value = value;
        return coroutine;
    }

    public final Object invoke(Object value, Object completion) {
        return ((UpdateOtpStateCoroutine) create((Pair) value,
                (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object $result) {
        Object $suspendResult = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        Pair state = (Pair) this.value;
        FanCOtpBinding binding = (FanCOtpBinding) activity.getBinding();
        Boolean enabled = (Boolean) state.getFirst();
        ProgressToolbarBinding toolbar = binding.toolbar;
        toolbar.setEnabled(enabled);
        // Reading the second element through Number then intValue accepts any numeric box. For
        // example, the pair (false, 115) disables the toolbar and sets progress to 115.
        toolbar.setProgress(((Number) state.getSecond()).intValue());
        return Unit.INSTANCE;
    }
}
