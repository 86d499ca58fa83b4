package app.home;

/* Left out with the observer below:
import app.lambdas.SwitchLambda;
*/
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
        // The scope argument is dropped, because this coroutine needs only the owner.
        return new ObserveLiveDataCoroutine(owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ObserveLiveDataCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        int flags = HomeNavFragment.NO_FLAGS;
        // Registers an ObserverAdapter wrapping SwitchLambda(owner, 2) on the view model's
        // liveData with owner.r0() as first argument. Returns without suspending.
        /* Left out: the loading layout's observer (SwitchLambda case 2, left out with its R8 group) of a loading LiveData,
           liveData, that the tab's view model (SplashViewModel) does not hold.
        owner.getViewModel().liveData.e(owner.r0(),                            new ObserverAdapter(1,          new SwitchLambda(owner,2)));
        */
        return Unit.INSTANCE;
    }
}
