/*
 * Given a CoroutineScope, starts nine collectors for the phone login activity, each as its own
 * child coroutine of that scope, and returns without waiting for any of them. invoke passes the
 * scope to create, which stores it on a fresh copy. invokeSuspend on that copy makes the launches.
 * Because the collectors are separate jobs, one that stays suspended does not hold up the others.
 * All of them end when the scope is cancelled.
 */
package app.login.phone;

import io.ixteto.ui.v2.login.phone.LoginWithPhoneActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;

public final class LoginLaunchJobsLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginWithPhoneActivity activity;
    /**
     * Filled only on copies made by create; the template leaves it null, so running its
     * invokeSuspend directly would pass null to launch.
     */
    public Object scope;

    public LoginLaunchJobsLambda(LoginWithPhoneActivity loginWithPhoneActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = loginWithPhoneActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        LoginLaunchJobsLambda loginLaunchJobsLambda = new LoginLaunchJobsLambda(this.activity, continuation);
        loginLaunchJobsLambda.scope = obj;
        return loginLaunchJobsLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a CoroutineScope or null, otherwise the cast throws.
        LoginLaunchJobsLambda loginLaunchJobsLambda = (LoginLaunchJobsLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        loginLaunchJobsLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // each collector runs as its own child job of the scope
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, CollectErrorMessageLambdaKt.collectErrorMessage(this.activity));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, CollectPhoneNumberLambdaKt.collectPhoneNumber(this.activity));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, CollectResendStateLambdaKt.collectResendState(this.activity));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, CollectSendOtpStateLambdaKt.collectSendOtpState(this.activity));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, CollectUiStateLambdaKt.collectUiState(this.activity));
        // The last four wrap a call in a (scope, continuation) lambda. Each Observe class is
        // created anew for its launch and runs under the launched coroutine's continuation.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ObserveEffectsSuspend(this.activity).run(continuation));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ObserveLoadingSuspend(this.activity).run(continuation));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LoginStateCollectorKt.LoginStateCollector(this.activity, continuation));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ObserveOtherLoadingSuspend(this.activity).run(continuation));
        // Reached as soon as all nine launches are queued; the collectors keep running inside the
        // scope after this returns.
        return Unit.INSTANCE;
    }
}
