/*
 * A two-argument suspend block that receives an AppError and passes it to
 * CoroutineLauncher.handleEvent. It sends the error together with the root view of the host's
 * binding and an ActionRunner bound to the same error and host. create stores the error in value
 * on a fresh copy, and invoke runs that copy immediately.
 */
package app.actions;

import app.errors.AppError;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import app.util2.CoroutineLauncher;

import kotlin.ResultKt;

public final class ProfileObserver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AuthHost fragment;
    public Object value;

    public ProfileObserver(AuthHost authHost, Continuation continuation) {
        super(2, continuation);
        this.fragment = authHost;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        ProfileObserver profileObserver = new ProfileObserver(this.fragment, continuation);
        profileObserver.value = obj;
        return profileObserver;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The first argument is cast to AppError here, so any other type fails with
        // ClassCastException before the body runs.
        ProfileObserver profileObserver = (ProfileObserver) create((AppError) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        profileObserver.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AppError profileEvent = (AppError) this.value;
        AuthHost authHost = this.fragment;
        // The same error object goes to handleEvent and to the ActionRunner, so both act on one
        // event and one host.
        CoroutineLauncher.handleEvent(authHost, authHost.getBinding().getRoot(), profileEvent, 0, 0, new ActionRunner(0, profileEvent, authHost), 12);
        return Unit.INSTANCE;
    }
}
