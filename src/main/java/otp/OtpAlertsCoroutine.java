/*
 * Coroutine body that starts two collectors for the FanCOTPActivity in the scope it is created
 * with: one for state and one for errors. create stores that scope on a fresh instance, and invoke
 * runs it at once, so both child jobs are launched before the body returns Unit. Neither launch is
 * awaited, so the two collectors run side by side and last no longer than that scope.
 */
package otp;

import io.ixteto.ui.v2.settings.otp.fanc.FanCOTPActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;

public final class OtpAlertsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Receiver scope set by create before invokeSuspend casts and uses it.
     */
    public Object scope;

    public OtpAlertsCoroutine(FanCOTPActivity activity, Continuation $completion) {
        super(2, $completion);
        this.activity = activity;
    }

    public final FanCOTPActivity activity;

    public final Continuation create(Object value, Continuation completion) {
        OtpAlertsCoroutine coroutine = new OtpAlertsCoroutine(activity, completion);
        coroutine.scope = value;
        return coroutine;
    }

    public final Object invoke(Object value, Object completion) {
        return ((OtpAlertsCoroutine) create((CoroutineScope) value, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object $result) {
        Object $suspendResult = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        CoroutineScope $this$launch = scope;
        // The instance passed to launch has a null completion and acts as a template; launch
        // creates the running copy through create with its own continuation. The empty context
        // means the child inherits the scope's dispatcher and job.
        BuildersKt.launch($this$launch, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectStateJob(activity,
                null));
        CoroutineScope $this$launch2 = scope;
        BuildersKt.launch($this$launch2, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectErrorJob(activity,
                null));
        return Unit.INSTANCE;
    }
}
