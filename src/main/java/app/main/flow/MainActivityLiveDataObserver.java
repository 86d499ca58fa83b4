/*
 * Suspend block that registers an observer on the permission manager's permission-state LiveData,
 * with the MainActivity as lifecycle owner. Changes are delivered through an ObserverAdapter built
 * with 0 and new SwitchLambda(activity, 1). invoke runs the registration synchronously and returns
 * Unit.
 */
package app.main.flow;

import androidx.lifecycle.LiveData;
import app.lambdas.SwitchLambda;
import io.ixteto.ui.activities.main.MainActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

/**
 * Observes the permission state of the main activity.
 */
public final class MainActivityLiveDataObserver extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MainActivity activity;

    public MainActivityLiveDataObserver(final MainActivity mainActivity, final Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    public final Continuation create(final Object object, Continuation continuation) {
        // The first argument is dropped; only the activity is carried into the new instance.
        return new MainActivityLiveDataObserver(activity, continuation);
    }

    @Override
    public final Object invoke(final Object object, final Object object2) {
        ((MainActivityLiveDataObserver) create(object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(final Object object) {
        CoroutineSingletons o = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        boolean flag = MainActivity.clearBackgroundFlag;
        final MainActivity activity = this.activity;
        LiveData location = activity.getPermissionManager().getPermissionState();

        // Because the activity is the LifecycleOwner, updates arrive only while it is at least
        // started, and the observer is removed when it is destroyed. Running this body twice
        // registers a second observer.
        location.observe(activity, new ObserverAdapter(0, new SwitchLambda(activity, 1)));

        return Unit.INSTANCE;
    }

}
