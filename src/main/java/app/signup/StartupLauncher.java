/*
 * Coroutine body that, once started in a scope, fans out four child coroutines in that scope, each
 * given the same SignUpNicknameFragment. create stores the receiver scope on a fresh instance, and
 * invoke runs that instance at once, so the scope is always set before invokeSuspend reads it. The
 * body does not wait for the children: it returns Unit right after launching them, and their
 * lifetime is bound to the scope they were launched in rather than to this body.
 */
package app.signup;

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

public final class StartupLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Receiver scope handed to create. It is cast to CoroutineScope in invokeSuspend, so anything
     * else passed in would throw there.
     */
    public Object scope;

    public StartupLauncher(SignUpNicknameFragment viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    public final SignUpNicknameFragment viewModel;

    public final Continuation create(Object value, Continuation completion) {
        StartupLauncher coroutine = new StartupLauncher(viewModel, completion);
        coroutine.scope = value;
        return coroutine;
    }

    public final Object invoke(Object value, Object completion) {
        return ((StartupLauncher) create((CoroutineScope) value, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object $result) {
        Object $suspendResult = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        CoroutineScope $this$launch = scope;
        // Each child instance is built with a null completion and serves only as a template;
        // launch makes the running copy through create with its own continuation. The empty
        // context and default start mean each child inherits the scope's context and is scheduled
        // at once, so the four run side by side rather than in sequence.
        BuildersKt.launch($this$launch, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReadStateCoroutine(viewModel,
                null));
        CoroutineScope $this$launch2 = scope;
        BuildersKt.launch($this$launch2, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectAccessCoroutine(viewModel,
                null));
        CoroutineScope $this$launch3 = scope;
        BuildersKt.launch($this$launch3, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveSignupCoroutine(viewModel,
                null));
        CoroutineScope $this$launch4 = scope;
        BuildersKt.launch($this$launch4, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveErrorCoroutine(viewModel,
                null));
        return Unit.INSTANCE;
    }
}
