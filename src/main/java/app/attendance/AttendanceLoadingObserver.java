/*
 * Forwards a boolean flag to AttendanceFragment.showLoading from inside a two-argument suspend
 * lambda. invoke boxes the raw flag, create unboxes it into the loading field of a new instance,
 * and invokeSuspend makes the call without suspending or switching threads.
 */
package app.attendance;

import io.ixteto.ui.fragments.main.benefits.attendance.AttendanceFragment;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class AttendanceLoadingObserver extends SuspendLambda
        implements Function2<Object, Object, Object> {

    /**
     * Set only by create; an instance from the constructor alone holds false.
     */
    public boolean loading;
    public final AttendanceFragment fragment;

    public AttendanceLoadingObserver(
            AttendanceFragment attendanceFragment,
            Continuation continuation
    ) {
        super(2, continuation);
        fragment = attendanceFragment;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {

        AttendanceLoadingObserver coroutine = new AttendanceLoadingObserver(
                fragment,
                continuation
        );

        coroutine.loading = (boolean) value;

        return coroutine;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // The first argument must be a Boolean: null fails the unboxing with NullPointerException
        // and any other type fails the cast.
        return ((AttendanceLoadingObserver)
                create(Boolean.valueOf((boolean) o), (Continuation) o2))
                .invokeSuspend(Unit.INSTANCE
        );
    }

    @Override
    public final Object invokeSuspend(Object o) {

        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(o);

        // Runs on whatever dispatcher the caller is using, since nothing here changes context.
        fragment.showLoading(loading);

        return Unit.INSTANCE;
    }
}
