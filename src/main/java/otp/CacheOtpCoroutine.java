/*
 * Takes a successful OTP result, caches its code together with the current time through the view
 * model's settings repository, and then launches a job on the view model that emits the cached
 * value. OtpResultCollector runs this body through withContext on the IO dispatcher, so the
 * preference write happens off the collector's thread and the collector resumes only after this
 * body returns. create reuses the stored result and view model and ignores the value passed in.
 */
package otp;

import io.ixteto.core.data.model.BaseResult;
import io.ixteto.core.data.model.SettingAuthOTP;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import caching.prefs.CachingPreferencesImpl;
import kotlin.ResultKt;
import q9.CoroutineLauncher;

public final class CacheOtpCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public CacheOtpCoroutine(BaseResult result, Continuation completion, FanCOtpViewModel viewModel) {
        super(2, completion);
        this.result = result;
        this.viewModel = viewModel;
    }

    public final BaseResult result;
    public final FanCOtpViewModel viewModel;

    public final Continuation create(Object value, Continuation completion) {
        return new CacheOtpCoroutine(result, completion, viewModel);
    }

    public final Object invoke(Object value, Object completion) {
        return ((CacheOtpCoroutine) create((CoroutineScope) value, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object $result) {
        Object $suspendResult = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // The cast assumes a BaseResult.Success carrying a String. OtpResultCollector builds this
        // coroutine only for Success, so any other result type would fail here with a
        // ClassCastException.
        String twoFactorCode = (String) ((BaseResult.Success) result).getData();
        // Pairs the code with the current epoch milliseconds. OtpCountdownCoroutine reads such a
        // timestamp back through getTimeMs to measure how long ago the code was issued.
        SettingAuthOTP authOTP =
                new SettingAuthOTP(twoFactorCode, System.currentTimeMillis());
        ((CachingPreferencesImpl) viewModel.settingLocalRepo).setCachingFanCOtp(authOTP);
        // The same authOTP instance that was just cached is handed to the emitting job.
        CoroutineLauncher.launch(viewModel, new EmitAuthOtpJob(viewModel, authOTP,
                null));
        return Unit.INSTANCE;
    }
}
