/*
 * Suspend block whose first argument is a CoroutineScope. create stores that scope in a fresh copy
 * bound to the same MainActivity. invokeSuspend starts a LoadingStateCollector as a child of that
 * scope and returns at once.
 */
package app.main.flow;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.ui.activities.main.MainActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * Launches the loading state collector in the given scope.
 */
public final class MainActivityBindJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public MainActivityBindJob(final MainActivity mainActivity,
        final Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    public final Continuation create(final Object object, Continuation continuation) {
        MainActivityBindJob bindBuilderJob = new MainActivityBindJob(activity, continuation);
        // scope is typed Object and cast only in invokeSuspend, so an argument that is not a scope
        // fails there with ClassCastException, not here.
        bindBuilderJob.scope = object;
        return bindBuilderJob;
    }

    @Override
    public final Object invoke(final Object object, final Object object2) {
        ((MainActivityBindJob) create(object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
        // invoke runs the body synchronously; the launched collector keeps running after this Unit
        // is returned.
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        CoroutineSingletons o = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope scope = (CoroutineScope) this.scope;
        // An empty context and DEFAULT start make the collector inherit the scope's dispatcher and
        // job and schedule it right away; cancelling the scope cancels it.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadingStateCollector(activity, null));
        return Unit.INSTANCE;
    }

    public Object scope;
    public final MainActivity activity;
}
