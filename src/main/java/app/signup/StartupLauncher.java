package app.signup;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import ly.f0_2;
import kotlin.ResultKt;

/**
 * Starts the four signup observers as sibling children of the receiving scope, so cancelling that
 * scope stops all of them together.
 */
public final class StartupLauncher extends SuspendLambda implements Function2 {
    public Object scope;

    public StartupLauncher(AccountAction viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    public final AccountAction viewModel;

    public final Continuation create(Object value, Continuation completion) {
        StartupLauncher coroutine = new StartupLauncher(viewModel, completion);
        // The scope passed in is kept so invokeSuspend can launch children into it.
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
        // Each launch returns at once; the four jobs run concurrently, and this body completes
        // without waiting for any of them.
        f0_2.m($this$launch, null, 0, new ReadStateCoroutine(viewModel,
                null),
                3);
        CoroutineScope $this$launch2 = scope;
        f0_2.m($this$launch2, null, 0, new CollectAccessCoroutine(viewModel,
                null),
                3);
        CoroutineScope $this$launch3 = scope;
        f0_2.m($this$launch3, null, 0, new ObserveSignupCoroutine(viewModel,
                null),
                3);
        CoroutineScope $this$launch4 = scope;
        f0_2.m($this$launch4, null, 0, new ObserveErrorCoroutine(viewModel,
                null),
                3);
        // Returns right after launching, so the parent scope, not this coroutine, keeps the
        // children alive.
        return Unit.INSTANCE;
    }
}
