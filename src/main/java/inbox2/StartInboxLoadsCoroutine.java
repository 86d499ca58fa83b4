/*
 * Coroutine body that, given a CoroutineScope, starts two jobs in that scope, a
 * NotificationLoadCoroutine and a NotificationUpdateCoroutine, both built from the same
 * NotificationListener, then returns Unit without waiting for either. create stores the scope
 * argument in the new instance's scope field, and invokeSuspend reads it from there, so create
 * must run before the body. invoke performs both steps in that order.
 */
package inbox2;
import kotlinx.coroutines.BuildersKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class StartInboxLoadsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NotificationListener source;
    /**
     * Null until create assigns it. invokeSuspend casts it to CoroutineScope, so a body run
     * without create fails there.
     */
    public Object scope;

    public StartInboxLoadsCoroutine(NotificationListener source, Continuation continuation) {
        super(2, continuation);
        this.source = source;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        StartInboxLoadsCoroutine coroutine = new StartInboxLoadsCoroutine(this.source, continuation);
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((StartInboxLoadsCoroutine) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when resumed with a failure, so neither job is started in that case.
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        // Both jobs run side by side in the same scope.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NotificationLoadCoroutine(this.source, null));
        // EmptyCoroutineContext adds nothing to the scope's own context, and
        // CoroutineStart.DEFAULT schedules the job straight away. The returned Job objects are not
        // kept, so this body cannot await or cancel either job.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NotificationUpdateCoroutine(this.source, null));
        return Unit.INSTANCE;
    }
}
