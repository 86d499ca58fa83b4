/*
 * A coroutine body that turns a cached OTP setting into a countdown for GetTvOtpViewModel. create
 * stores the received value in otp, and invoke runs the new copy right away. The view model's
 * timerJob field is shared state: every run that finds time left cancels the old job and replaces
 * it.
 */
package app.otp;

import io.ixteto.core.data.model.SettingAuthOTP;

import app.util2.CoroutineLauncher;

import kotlin.Pair;
import kotlin.Unit;

import kotlinx.coroutines.Job;

import kotlin.coroutines.Continuation;
import ow.RangesKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

/**
 * OtpCountdownTask:
 *
 *   invokeSuspend(Object result):
 *     - reads the cached `otp` (SettingAuthOTP) passed as first argument
 *     - if otp == null -> launches DeleteFollowParams on the view model
 *     - else -> computes the remaining seconds of the two-minute window, publishes
 *        Pair(isExpired, seconds) to viewModel.countdownState
 *        and if not expired, cancels the existing timerJob and starts a new OtpCountdownTimer job
 */
public final class OtpCountdownTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GetTvOtpViewModel viewModel;
    public Object otp;

    public OtpCountdownTask(GetTvOtpViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        OtpCountdownTask task = new OtpCountdownTask(viewModel, completion);
        task.otp = value;
        return task;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((OtpCountdownTask) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        SettingAuthOTP otp = (SettingAuthOTP) this.otp;
        Unit unitResult = Unit.INSTANCE;
        GetTvOtpViewModel viewModel = this.viewModel;

        if (otp == null) {
            GetTvOtpViewModel viewModel2 = this.viewModel;
            CoroutineLauncher.launchInScopeFirst(viewModel2, new DeleteFollowParams(viewModel2, null));
            return unitResult;
        }

        long tsMillis = otp.getTimeMs();
        // The window is 120000 ms from the stored time. For example, an OTP stored 30000 ms ago
        // leaves 90000 ms.
        long timeLeft = 120000L - (System.currentTimeMillis() - tsMillis);
        // The int cast applies to the clamped long before integer division. So 90000 gives 90, 999
        // gives 0, any negative remainder clamps to 0, and a future timestamp clamps to 120000,
        // giving 120.
        int seconds = (int) RangesKt.coerceIn(timeLeft, 0L, 120000L) / 1000;
        // Anything under one full second rounds down to 0 and so counts as expired.
        boolean isExpired = seconds == 0;
        Integer secondsObj = seconds;
        Boolean isExpiredObj = isExpired;
        Pair eventParam = new Pair(isExpiredObj, secondsObj);

        viewModel.countdownState.i(eventParam);
        if (!isExpired) {
            Job timerJob = viewModel.timerJob;
            // Cancelling first means repeated runs don't leave an earlier timer running alongside
            // the new one.
            if (timerJob != null) {
                timerJob.cancel(null);
            }
            viewModel.timerJob = null;
            viewModel.timerJob = CoroutineLauncher.launchInScopeSecond(viewModel, new OtpCountdownTimer(viewModel,null));
        }

        return unitResult;
    }
}
