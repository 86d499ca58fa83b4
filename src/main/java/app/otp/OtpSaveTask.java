/*
 * A coroutine body that caches a freshly received TV OTP and passes it on. The stored
 * SettingAuthOTP is stamped with System.currentTimeMillis at the moment this body runs, which is
 * on the IO dispatcher when OtpResultEmitter starts it. create copies the result and view model
 * into a new instance, and invoke runs it and returns Unit.
 */
package app.otp;

import io.ixteto.core.data.model.BaseResult;
import io.ixteto.core.data.model.SettingAuthOTP;

import app.util2.CoroutineLauncher;

import caching.prefs.CachingPreferencesImpl;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

/**
 * OtpSaveTask:
 *
 * Behaviour:
 * - Reads BaseResult.Success data (the OTP string).
 * - Creates SettingAuthOTP(otpString, currentTimeMillis).
 * - Stores it in the caching preferences.
 * - Then launches SetLoadingJob(vm, authOtp, null) using launchInScopeFirst.
 */
public final class OtpSaveTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseResult result;
    public final OtpViewModel vm;

    public OtpSaveTask(BaseResult result, Continuation completion, OtpViewModel vm) {
        super(2, completion);
        this.result = result;
        this.vm = vm;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new OtpSaveTask(this.result, completion, this.vm);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        ((OtpSaveTask) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        BaseResult rawResult = this.result;
        // The cast throws unless the result is a Success whose data is a String or null.
        // OtpResultEmitter only builds this task for Success.
        String otpString = (String) ((BaseResult.Success) rawResult).getData();
        SettingAuthOTP authOtp = new SettingAuthOTP(otpString, System.currentTimeMillis());
        OtpViewModel viewModel = this.vm;
        ((CachingPreferencesImpl) viewModel.settingLocalRepo).setCachingTVOtp(authOtp);
        CoroutineLauncher.launchInScopeFirst(viewModel, new SetLoadingJob(viewModel, authOtp, null));
        return Unit.INSTANCE;
    }
}
