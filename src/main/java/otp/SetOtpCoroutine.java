/*
 * Coroutine body called with a String, which it writes into the toolbar title of the
 * FanCOTPActivity binding. create stores the string on a fresh instance, and invoke runs it at
 * once. Each value received replaces the previous title, and ShowErrorCoroutine writes to that
 * same title.
 */
package otp;

import app.binding.FanCOtpBinding;
import io.ixteto.ui.v2.settings.otp.fanc.FanCOTPActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class SetOtpCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;

    public SetOtpCoroutine(FanCOTPActivity activity, Continuation $completion) {
        super(2, $completion);
        this.activity = activity;
    }

    public final FanCOTPActivity activity;

    public final Continuation create(Object value, Continuation completion) {
        SetOtpCoroutine coroutine = new SetOtpCoroutine(activity, completion);
        coroutine.value = value;
        return coroutine;
    }

    public final Object invoke(Object value, Object completion) {
        return ((SetOtpCoroutine) create((String) value, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object $result) {
        Object $suspendResult = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // A cast of null succeeds, so a null value would reach setTitleText unchanged.
        String otp = (String) this.value;
        ((FanCOtpBinding) activity.getBinding()).toolbar.setTitleText(otp);
        return Unit.INSTANCE;
    }
}
