/*
 * Suspend block that takes a CoroutineScope and launches four child coroutines in it:
 * MainStateCollector, SecondaryStateCollector, TabNavigationCollector and NavigationCollector,
 * each bound to the same MainActivity. create stores the scope on a fresh copy, and invoke runs
 * the body at once.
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
 * Launches the main activity's collectors in the given scope.
 */
public final class MainActivityStartupJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public MainActivityStartupJob(final MainActivity mainActivity, final Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    public final Continuation create(final Object object, Continuation continuation) {
        MainActivityStartupJob startupJob = new MainActivityStartupJob(activity, continuation);
        startupJob.scope = object;
        return startupJob;
    }

    @Override
    public final Object invoke(final Object object, final Object object2) {
        ((MainActivityStartupJob) create(object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        CoroutineSingletons o = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The cast throws ClassCastException when create was handed something other than a
        // CoroutineScope.
        CoroutineScope scope = (CoroutineScope) this.scope;
        // Each launch returns without waiting, so the four collectors run side by side rather than
        // one after another. With an empty context and DEFAULT start, each inherits the scope's
        // dispatcher and job and is cancelled when the scope is.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainStateCollector(activity, null));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SecondaryStateCollector(activity, null));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TabNavigationCollector(activity, null));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NavigationCollector(activity, null));
        /* Left out: the dialog collector (app/main/flow/DialogCollector.kt reads permissionManager.dialogEvents and
           ApplyCreatorsJob, which no file holds: the permission view model has no dialog events).
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DialogCollector(activity, null));
        */
        return Unit.INSTANCE;
    }

    /**
     * Written only by create. invokeSuspend casts it to CoroutineScope, so launching needs an
     * instance made through create.
     */
    public Object scope;
    public final MainActivity activity;
}
