/*
 * Coroutine body that starts three concurrent child coroutines in the scope it is created with,
 * running ObserveFlowCollector, ObserveLoadMoreCollector and ObserveNotificationCollector, each on
 * the shared NotificationListener. It returns Unit as soon as all three are launched, without
 * waiting for any of them.
 */
package inbox2;
import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;


import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class InboxInitJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NotificationListener repository;
    /**
     * Holds the CoroutineScope passed to create; invokeSuspend reads it, so it stays null on an
     * instance that was not produced by create.
     */
    public Object scope;

    public InboxInitJob(NotificationListener repository, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        InboxInitJob job = new InboxInitJob(this.repository, completion);
        job.scope = value;
        return (Continuation) job;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((InboxInitJob) this.create((CoroutineScope) scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resumeResult) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(resumeResult);
        CoroutineScope scope = (CoroutineScope) this.scope;
        NotificationListener repository = this.repository;
        // With an empty context and default start, each child inherits the scope's context and is
        // scheduled at once, so the three run side by side and end when the scope is cancelled.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveFlowCollector(repository, null));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveLoadMoreCollector(repository, null));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveNotificationCollector(repository, null));
        return Unit.INSTANCE;
    }
}
