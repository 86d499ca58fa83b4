/*
 * Suspend block that takes a CoroutineScope and launches a MainActivityLiveDataObserver in it for
 * the same MainActivity, so the permission-state observer is registered from a child coroutine of
 * that scope. create stores the scope on a fresh copy, and invoke runs the body synchronously.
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
 * Launches the live data observer of the main activity in the given scope.
 */
public final class MainActivityScopeLauncher extends SuspendLambda implements Function2<Object, Object, Object> {

    public MainActivityScopeLauncher(final MainActivity mainActivity, final Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    public final Continuation create(final Object object, Continuation continuation) {
        MainActivityScopeLauncher blockSameProcessToggleSync = new MainActivityScopeLauncher(activity, continuation);
        // scope stays an untyped Object until invokeSuspend casts it; an argument that is not a
        // CoroutineScope fails only at that cast.
        blockSameProcessToggleSync.scope = object;
        return blockSameProcessToggleSync;
    }

    @Override
    public final Object invoke(final Object object, final Object object2) {
        ((MainActivityScopeLauncher) create(object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        CoroutineSingletons o = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope scope = (CoroutineScope) this.scope;
        // An empty context and DEFAULT start give the child the scope's dispatcher and job, so it
        // is scheduled at once and cancelled along with the scope.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainActivityLiveDataObserver(activity, null));

        // Returns without waiting: the registration happens later in the child coroutine, not
        // before this Unit.
        return Unit.INSTANCE;
    }

    public Object scope;
    public final MainActivity activity;
}
