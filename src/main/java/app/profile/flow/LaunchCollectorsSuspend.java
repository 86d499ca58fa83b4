/*
 * Launches two collector coroutines into the scope passed to create, both bound to the same
 * ProfileFollowFragment, then returns without waiting for them. The field named viewModel holds
 * that fragment.
 */
package app.profile.flow;
import kotlinx.coroutines.BuildersKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchCollectorsSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create and cast to CoroutineScope in invokeSuspend, so it must be assigned before the
     * body runs.
     */
    public Object scope;
    public final ProfileFollowFragment viewModel;

    public LaunchCollectorsSuspend(ProfileFollowFragment fragment, Continuation continuation) {
        super(2, continuation);
        viewModel = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // A new instance is built for each start, so the scope is never shared between runs.
        LaunchCollectorsSuspend launchesSuspend = new LaunchCollectorsSuspend(viewModel, continuation);
        launchesSuspend.scope = value;
        return launchesSuspend;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LaunchCollectorsSuspend) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object data) {
        Object result = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(data);
        CoroutineScope scopeParam = (CoroutineScope) scope;
        // The empty context and default start give each collector the scope's dispatcher and job,
        // scheduled at once. They are cancelled when that scope ends.
        BuildersKt.launch(scopeParam, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadingStateCollector(viewModel, null));
        BuildersKt.launch(scopeParam, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EffectsCollector(viewModel, null));
        // Returns immediately; the collectors keep running as children of the scope.
        return Unit.INSTANCE;
    }
}
