/*
 * Passes a boolean flag to AttendanceScreen.showLoading from a two-argument suspend lambda. invoke
 * boxes the flag, create copies it into the loading field of a new instance, and invokeSuspend
 * makes the call and returns Unit without suspending.
 */
package app.attendance;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class AttendanceScreenLoadingObserver extends SuspendLambda
        implements Function2<Object, Object, Object> {

    /**
     * Written only by create; false on an instance made by the constructor alone.
     */
    public boolean loading;
    public final AttendanceScreen screen;

    public AttendanceScreenLoadingObserver(
            AttendanceScreen attendanceScreen,
            Continuation continuation
    ) {
        super(2, continuation);
        screen = attendanceScreen;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {

        AttendanceScreenLoadingObserver coroutine = new AttendanceScreenLoadingObserver(
                screen,
                continuation
        );

        coroutine.loading = (boolean) value;

        return coroutine;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // A null or non-Boolean first argument throws here, before any instance is created.
        return ((AttendanceScreenLoadingObserver)
                create(Boolean.valueOf((boolean) o), (Continuation) o2))
                .invokeSuspend(Unit.INSTANCE
        );
    }

    @Override
    public final Object invokeSuspend(Object o) {

        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(o);

        // No context switch happens, so this runs on the dispatcher of whatever collects the flag.
        screen.showLoading(loading);

        return Unit.INSTANCE;
    }
}
