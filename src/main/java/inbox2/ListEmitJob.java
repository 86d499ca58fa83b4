/*
 * Coroutine body run with a List that submits it, with null as second argument, to the object
 * returned by the NotificationListener's lifecycleHelper.getValue().
 */
package inbox2;

import java.util.List;

import app.diff.LoadMoreAdapter;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

public final class ListEmitJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NotificationListener repository;
    public Object items;

    public ListEmitJob(final NotificationListener repository, Continuation completion) {
        super(2, completion);
        this.repository = repository;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ListEmitJob job = new ListEmitJob(this.repository, completion);
        // Stores the List argument on the new instance; the template itself keeps items null, so
        // invokeSuspend sees the list only on this copy.
        job.items = value;
        return (Continuation) job;
    }

    @Override
    public final Object invoke(Object items, Object completion) {
        return ((ListEmitJob) this.create((List) items, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resumeResult) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(resumeResult);
        List list = (List) this.items;
        // getValue is called on each run, so the target is resolved when the list is submitted
        // rather than when the job is built.
        this.repository.lifecycleHelper.getValue()
                .submitList(list, null);
        return Unit.INSTANCE;
    }
}
