/*
 * Reacts to each cached OTP value. If there is no cached value, it launches the pager job on the
 * view model and stops. Otherwise it works out how many seconds remain of a 180000 ms cooldown
 * since the code's timestamp and publishes a (canResend, secondsLeft) pair to countdownState.
 * While time remains, it restarts the ticking job, first cancelling any earlier one held in
 * countdownJob.
 */
package otp;

import io.ixteto.core.data.model.SettingAuthOTP;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;
import kotlin.ResultKt;
import q9.CoroutineLauncher;
import kotlin.ranges.RangesKt;

public final class OtpCountdownCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The SettingAuthOTP passed to create, which may be null. invokeSuspend reads it and branches
     * on null.
     */
    public Object value;

    public OtpCountdownCoroutine(FanCOtpViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    public final FanCOtpViewModel viewModel;

    public final Continuation create(Object value, Continuation completion) {
        OtpCountdownCoroutine coroutine = new OtpCountdownCoroutine(viewModel, completion);
        coroutine.value = value;
        return coroutine;
    }

    public final Object invoke(Object value, Object completion) {
        return ((OtpCountdownCoroutine) create((SettingAuthOTP) value, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object $result) {
        Object $suspendResult = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        SettingAuthOTP cachedAuthOTP = (SettingAuthOTP) this.value;
        Unit unit = Unit.INSTANCE;
        FanCOtpViewModel model = viewModel;
        if (cachedAuthOTP == null) {
            CoroutineLauncher.launch(model, new CollectPagerJob(model, null));
            return unit;
        } else {
            long issuedAt = cachedAuthOTP.getTimeMs();
            long elapsed = System.currentTimeMillis() - issuedAt;
            // seconds left of the 3-minute resend cooldown
            int remainingSec = (int) RangesKt.coerceIn(180000L - elapsed, 0L, 180000L) / 1000;
            // Example: a code issued 65000 ms ago gives 180000 - 65000 = 115000, which is 115
            // seconds, so canResend is false. A code issued 200000 ms ago gives -20000, clamped to
            // 0, so canResend is true. Integer division truncates, so 999 ms left already reads as
            // 0. A timestamp in the future clamps to 180 seconds.
            boolean canResend = remainingSec == 0;
            Pair next =
                    new Pair(Boxing.boxBoolean(canResend), Boxing.boxInt(remainingSec));
            viewModel.countdownState.setValue(next);
            if (!canResend) {
                // Cancels the previous ticker before storing and starting a new one, so repeated
                // cache emissions do not leave several tick jobs updating countdownState.
                Job previous = viewModel.countdownJob;
                if (previous != null)
                    previous.cancel(null);
                viewModel.countdownJob = null;
                viewModel.countdownJob = CoroutineLauncher.launchJob(viewModel,
                        new CountdownTickJob(viewModel, null));
            }
            return unit;
        }
    }
}
