/*
 * Suspend block that, given a CoroutineScope, starts a StatusBarInitializer coroutine in it.
 * create makes a fresh copy bound to the same view model and stores the scope argument. invoke
 * calls create and then runs invokeSuspend directly, which launches the child and returns Unit
 * without waiting for it.
 */
package app.main.flow;
import kotlinx.coroutines.BuildersKt;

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
 * Launches the status bar initializer in the given scope.
 */
public final class MainActivityInitLauncher extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Filled only by create, so it stays null on an instance built through the constructor alone;
     * invokeSuspend expects it to be set.
     */
    public Object scope;
    public final MainFlowViewModel activity;

    public MainActivityInitLauncher(final MainFlowViewModel pushViewModel, final Continuation continuation) {
        super(2, continuation);
        this.activity = pushViewModel;
    }

    public final Continuation create(final Object object, Continuation continuation) {
        MainActivityInitLauncher attachBaseCoordinator = new MainActivityInitLauncher(activity, continuation);
        attachBaseCoordinator.scope = object;
        return attachBaseCoordinator;
    }

    @Override
    public final Object invoke(final Object object, final Object object2) {
        ((MainActivityInitLauncher) create(object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        CoroutineSingletons o = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The cast throws ClassCastException if create received something other than a
        // CoroutineScope.
        CoroutineScope scope = (CoroutineScope) this.scope;

        // Despite its name, activity holds a MainFlowViewModel, and that view model is what
        // StatusBarInitializer receives.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StatusBarInitializer(activity, null));

        // Returned right after the launch. The initializer runs on in the scope with an empty
        // context and DEFAULT start, so it inherits the scope's job and is cancelled with it.
        return Unit.INSTANCE;
    }
}
