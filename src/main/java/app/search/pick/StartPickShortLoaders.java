/*
 * Coroutine body that launches three jobs in the scope it is given; each job is a lambda that
 * calls a top-level suspending function with the fragment. create stores the scope and invoke
 * builds a fresh instance and runs it. The body returns as soon as the jobs are scheduled.
 */
package app.search.pick;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.ui.v2.search.tab.pick.tab.tab1st.SearchPick1stFragment;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class StartPickShortLoaders extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Scope set in create and the parent of all three jobs, so cancelling it cancels them.
     */
    public Object scope;
    public final SearchPick1stFragment fragment;

    public StartPickShortLoaders(SearchPick1stFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        StartPickShortLoaders loaders = new StartPickShortLoaders(this.fragment, continuation);
        loaders.scope = value;
        return loaders;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        StartPickShortLoaders loaders = (StartPickShortLoaders) this.create((CoroutineScope) value, (Continuation) continuation);
        loaders.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object state) {
        ResultKt.throwOnFailure(state);
        CoroutineScope scope = (CoroutineScope) this.scope;
        SearchPick1stFragment fragment = this.fragment;
        // Each lambda ignores its scope argument s and passes its continuation straight to the
        // function, so that function's suspension and completion drive the job. With
        // EmptyCoroutineContext, each job runs in the scope's own context.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, continuation) -> AutoSizeCollectJobKt.AutoSizeCollectJob(fragment, (Continuation) continuation));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, continuation) -> EffectsCollectJobKt.EffectsCollectJob(fragment, (Continuation) continuation));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, continuation) -> CollectVoteJobKt.CollectVoteJob(fragment, (Continuation) continuation));
        return Unit.INSTANCE;
    }
}
