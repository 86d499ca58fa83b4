/*
 * Coroutine body that launches two children for the FanCOTPActivity in the scope given to create:
 * one collects the auth code and one collects the countdown flow. invoke builds a fresh instance
 * holding the scope and runs it straight away. The body returns Unit without waiting, so both
 * children run in parallel under that scope.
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

public final class OtpLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Scope passed to create. It is cast in invokeSuspend, so it must be a CoroutineScope.
     */
    public Object scope;

    public OtpLaunchCoroutine(FanCOTPActivity activity, Continuation $completion) {
        super(2, $completion);
        this.activity = activity;
    }

    public final FanCOTPActivity activity;

    public final Continuation create(Object value, Continuation completion) {
        OtpLaunchCoroutine coroutine = new OtpLaunchCoroutine(activity, completion);
        coroutine.scope = value;
        return coroutine;
    }

    public final Object invoke(Object value, Object completion) {
        return ((OtpLaunchCoroutine) create((CoroutineScope) value, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object $result) {
        Object $suspendResult = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        CoroutineScope $this$launch = scope;
        // Passing a null completion makes this instance a template; launch makes the running copy
        // through create, with its own continuation and the scope as receiver. The empty context
        // and default start mean the child inherits the scope's context and is dispatched at once.
        BuildersKt.launch($this$launch, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectAuthCodeJob(activity,
                null));
        CoroutineScope $this$launch2 = scope;
        BuildersKt.launch($this$launch2, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectCountdownFlowJob(activity,
                null));
        return Unit.INSTANCE;
    }
}
