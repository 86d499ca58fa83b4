/*
 * Coroutine body run with a List that submits it, with null as second argument, to the
 * NotificationAdapter obtained from the NotificationListener's effectHandler.
 */
package inbox2;

import java.util.List;

import app.notification.NotificationAdapter;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

public final class ListEmitJob2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NotificationListener repository;
    public Object items;

    public ListEmitJob2(NotificationListener repository, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        final ListEmitJob2 job = new ListEmitJob2(this.repository, completion);
        // Only the copy made here holds the list; invoke always goes through create first, so
        // invokeSuspend runs on such a copy.
        job.items = value;
        return (Continuation) job;
    }

    @Override
    public final Object invoke(Object items, Object completion) {
        return ((ListEmitJob2) this.create((List) items, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resumeResult) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(resumeResult);
        // The value from effectHandler.getValue() is cast to NotificationAdapter, so any other
        // type there fails with ClassCastException before submitList is reached.
        List list = (List) this.items;
        ((NotificationAdapter) this.repository.effectHandler.getValue())
                .submitList(list, null);
        return Unit.INSTANCE;
    }
}
