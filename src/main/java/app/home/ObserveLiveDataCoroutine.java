/*
 * Subscribes the fragment to its view model's loading LiveData as soon as it runs, then finishes
 * without suspending; LiveData drops the observer when the view lifecycle is destroyed.
 */
package app.home;

import app.lambdas.SwitchLambda;
import app.main.flow.ObserverAdapter;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

public final class ObserveLiveDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeNavFragment owner;

    public ObserveLiveDataCoroutine(HomeNavFragment HomeNavFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = HomeNavFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The argument is not kept, because the body uses only owner.
        return new ObserveLiveDataCoroutine(owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must still be a CoroutineScope, or the cast throws ClassCastException
        // before any observer is registered.
        return ((ObserveLiveDataCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value before the observer is registered.
        ResultKt.throwOnFailure(obj);
        int flags = HomeNavFragment.NO_FLAGS;
        // Registers an ObserverAdapter wrapping SwitchLambda(owner, 2) on the view model's
        // loading LiveData (loadingMediator) for the view's lifecycle. Returns without suspending.
        owner.getViewModel().getLoadingMediator().observe(owner.getViewLifecycleOwner(), new ObserverAdapter(1,          new SwitchLambda(owner,2)));
        return Unit.INSTANCE;
    }
}
