/*
 * Coroutine body run with a List that submits it to the presenter of the shared
 * NotificationListener, passing as second argument a DispatchRunnable built from 23, the same list
 * and the listener.
 */
package inbox2;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.runnable.DispatchRunnable;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

public final class ListCollectJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NotificationListener repository;
    /**
     * The List handed to create; invokeSuspend reads it, so only instances produced by create hold
     * a value here.
     */
    public Object items;

    public ListCollectJob(NotificationListener repository, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ListCollectJob job = new ListCollectJob(this.repository, completion);
        job.items = value;
        return (Continuation) job;
    }

    @Override
    public final Object invoke(Object items, Object completion) {
        // Casting to List means a value of any other type fails with ClassCastException before any
        // work is done.
        return ((ListCollectJob) this.create((List) items, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resumeResult) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(resumeResult);
        List list = (List) this.items;
        int position = NotificationListener.DEFAULT_POSITION;
        NotificationListener repository = this.repository;
        // The list is read once into a local, so the presenter and the runnable receive the same
        // instance.
        repository.getPresenter().submitList(list, new DispatchRunnable(23, list, repository));
        return Unit.INSTANCE;
    }
}
