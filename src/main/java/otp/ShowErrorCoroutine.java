/*
 * Handles each error Message for the FanCOTPActivity. It shows the message as a warning on the
 * binding's root view, then sets the toolbar title to the try-again string. create stores the
 * Message on a fresh instance, and invoke runs it straight away, so every emitted message produces
 * its own warning and title reset.
 */
package otp;

import app.binding.FanCOtpBinding;
import io.ixteto.th.R;
import io.ixteto.ui.v2.settings.otp.fanc.FanCOTPActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import message.Message;
import kotlin.ResultKt;
import q9.CoroutineLauncher;

public final class ShowErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;

    public ShowErrorCoroutine(FanCOTPActivity activity, Continuation $completion) {
        super(2, $completion);
        this.activity = activity;
    }

    public final FanCOTPActivity activity;

    public final Continuation create(Object value, Continuation completion) {
        ShowErrorCoroutine coroutine = new ShowErrorCoroutine(activity, completion);
        coroutine.value = value;
        return coroutine;
    }

    public final Object invoke(Object value, Object completion) {
        return ((ShowErrorCoroutine) create((Message) value, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object $result) {
        Object $suspendResult = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        Message alert = (Message) this.value;
        FanCOTPActivity host = this.activity;
        // The warning is anchored to the binding's rootView. Where ShowWarningCoroutine passes an
        // icon and a margin resource, this call passes zeros in those positions.
        CoroutineLauncher.showWarning(host, ((FanCOtpBinding) host.getBinding()).rootView, alert, 0, 0, null, 28);
        ((FanCOtpBinding) host.getBinding()).toolbar.setTitleText(host.getString(R.string.try_again_title));
        return Unit.INSTANCE;
    }
}
