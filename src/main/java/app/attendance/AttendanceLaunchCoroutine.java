/*
 * Starts three child coroutines in a given CoroutineScope, each built around the same
 * AttendanceFragment: ObserveEffectsRoutine, ObserveStateRoutine and ObserveNavigationRoutine.
 * create makes a fresh instance and binds the scope to it. invoke chains create and invokeSuspend.
 * invokeSuspend returns Unit right after the three launch calls, so the children are not awaited
 * here and run alongside one another under the scope's job.
 */
package app.attendance;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.ui.fragments.main.benefits.attendance.AttendanceFragment;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;


import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class AttendanceLaunchCoroutine extends SuspendLambda
        implements Function2<Object, Object, Object> {

    /**
     * The CoroutineScope passed to create, held as Object and cast back in invokeSuspend; an
     * instance built only through the constructor leaves it null.
     */
    public Object scope;

    public final AttendanceFragment fragment;

    public AttendanceLaunchCoroutine(
            AttendanceFragment attendanceFragment,
            Continuation continuation
    ) {
        super(2, continuation);
        fragment = attendanceFragment;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {

        AttendanceLaunchCoroutine coroutine = new AttendanceLaunchCoroutine(
                fragment,
                continuation
        );

        // This scope becomes the parent of every child launched in invokeSuspend.
        coroutine.scope = value;

        return coroutine;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((AttendanceLaunchCoroutine)
                create((CoroutineScope) o, (Continuation) o2))
                .invokeSuspend(Unit.INSTANCE
        );
    }

    @Override
    public final Object invokeSuspend(Object o) {

        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows if the value resumed with is a failed Result; the Unit passed by invoke passes
        // through.
        ResultKt.throwOnFailure(o);

        CoroutineScope coroutineScope = (CoroutineScope) scope;

        AttendanceFragment attendanceFragment = fragment;

        // The empty context and DEFAULT start mean each child inherits the scope's dispatcher and
        // job and is scheduled at once; the null continuation is left for launch to supply.
        BuildersKt.launch(
                coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new ObserveEffectsRoutine(
                        attendanceFragment, null
                )
        );

        BuildersKt.launch(
                coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new ObserveStateRoutine(
                        attendanceFragment, null
                )
        );

        BuildersKt.launch(
                coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new ObserveNavigationRoutine(
                        attendanceFragment, null
                )
        );

        // Reached without suspending, so the lambda completes as soon as the three jobs are
        // started.
        return Unit.INSTANCE;
    }
}
