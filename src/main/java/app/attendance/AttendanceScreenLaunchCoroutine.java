/*
 * Starts four child coroutines in a given CoroutineScope, each built around one AttendanceScreen:
 * SetLoadingJob, AccountAction, DeleteFollowParams and ApiQualifier. create binds the scope to a
 * new instance, invoke chains create and invokeSuspend, and invokeSuspend returns Unit after the
 * four launch calls. The children are not awaited here and run alongside one another under the
 * scope's job, so they are cancelled together with it.
 */
package app.attendance;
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

public final class AttendanceScreenLaunchCoroutine extends SuspendLambda
        implements Function2<Object, Object, Object> {

    /**
     * The scope from create, stored as Object; it stays null on an instance made only by the
     * constructor.
     */
    public Object scope;
    public final AttendanceScreen screen;

    public AttendanceScreenLaunchCoroutine(
            AttendanceScreen attendanceScreen,
            Continuation continuation
    ) {
        super(2, continuation);
        screen = attendanceScreen;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {

        AttendanceScreenLaunchCoroutine coroutine = new AttendanceScreenLaunchCoroutine(
                screen,
                continuation
        );

        // Binding the scope here is what lets invokeSuspend parent all four children to it.
        coroutine.scope = value;

        return coroutine;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((AttendanceScreenLaunchCoroutine)
                create((CoroutineScope) o, (Continuation) o2))
                .invokeSuspend(Unit.INSTANCE
        );
    }

    @Override
    public final Object invokeSuspend(Object o) {

        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows a failed Result; the Unit that invoke passes goes through.
        ResultKt.throwOnFailure(o);

        // A null scope would make the launch calls below fail, so this lambda must be started
        // through create or invoke.
        CoroutineScope coroutineScope = (CoroutineScope) scope;

        AttendanceScreen attendanceScreen = screen;

        // With an empty context and DEFAULT start, each child inherits the scope's dispatcher and
        // job and is scheduled at once; launch supplies the completion in place of the null
        // continuation.
        BuildersKt.launch(
                coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new SetLoadingJob(
                        attendanceScreen, null
                )
        );

        BuildersKt.launch(
                coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new AccountAction(
                        attendanceScreen, null
                )
        );

        BuildersKt.launch(
                coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new DeleteFollowParams(
                        attendanceScreen, null
                )
        );

        BuildersKt.launch(
                coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new ApiQualifier(
                        attendanceScreen, null
                )
        );

        // Returned without suspending, so this lambda ends while the four children keep running.
        return Unit.INSTANCE;
    }
}
