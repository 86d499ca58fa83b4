/*
 * Coroutine body, started with a FlowCollector it ignores, that calls refresh on the view model
 * once and completes with Unit without suspending.
 */
package inbox2;

import io.ixteto.ui.v2.inbox.base.BaseInboxViewModel;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

public final class RefreshInboxJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final BaseInboxViewModel model;

    public RefreshInboxJob(BaseInboxViewModel model, Continuation completion) {
        super(2, completion);
        this.model = model;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The collector argument is not stored; only the model is carried to the new instance, so
        // every run refreshes the same view model.
        return (Continuation) (new RefreshInboxJob(this.model, completion));
    }

    @Override
    public final Object invoke(Object collector, Object completion) {
        return ((RefreshInboxJob) this.create((FlowCollector) collector, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resumeResult) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(resumeResult);
        // refresh is called directly inside invokeSuspend; any exception it throws ends this
        // coroutine.
        this.model.refresh();
        return Unit.INSTANCE;
    }
}
