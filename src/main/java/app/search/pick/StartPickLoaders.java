/*
 * Coroutine body that launches the fragment's collector coroutines and returns without waiting for
 * any of them. invoke builds a fresh instance per call. create keeps the scope handed to it, and
 * invokeSuspend reads that scope back to launch each collector with this fragment.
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

/**
 * Starts six collectors in the given scope. Each launch returns at once, so the collectors run
 * side by side and are cancelled with the scope.
 */
public final class StartPickLoaders extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only in create; it is typed as Object and cast back to CoroutineScope before use.
     */
    public Object scope;
    public final SearchPick1stFragment fragment;

    public StartPickLoaders(SearchPick1stFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        StartPickLoaders loaders = new StartPickLoaders(this.fragment, continuation);
        loaders.scope = value;
        return loaders;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        StartPickLoaders loaders = (StartPickLoaders) this.create((CoroutineScope) value, (Continuation) continuation);
        loaders.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object state) {
        ResultKt.throwOnFailure(state);
        CoroutineScope scope = (CoroutineScope) this.scope;
        SearchPick1stFragment fragment = this.fragment;
        // EmptyCoroutineContext adds nothing, so each job runs in the scope's own context, and
        // CoroutineStart.DEFAULT schedules it at once. Each collector is built with a null
        // continuation; launch supplies the real one through create when the job starts.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectFeedStateSuspend(fragment, null));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectCandidatesSuspend(fragment, null));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectStateSuspend(fragment, null));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectPickListSuspend(fragment, null));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectPickEventSuspend(fragment, null));
        // No launch waits on another, so reordering these lines changes only the order in which
        // the jobs are started.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectNetworkStateSuspend(fragment, null));
        return Unit.INSTANCE;
    }
}
