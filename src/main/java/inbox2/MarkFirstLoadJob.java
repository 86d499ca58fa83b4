/*
 * Coroutine body, started with a FlowCollector it does not keep, that publishes a one-element list
 * holding TRUE to the view model's profileFlow unless loadStep equals 1.
 */
package inbox2;

import io.ixteto.ui.v2.inbox.base.BaseInboxViewModel;

import java.util.ArrayList;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

public final class MarkFirstLoadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseInboxViewModel model;

    public MarkFirstLoadJob(BaseInboxViewModel model, Continuation continuation) {
        super(2, continuation);
        this.model = model;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return (Continuation) (new MarkFirstLoadJob(this.model, completion));
    }

    @Override
    public final Object invoke(Object collector, Object completion) {
        return ((MarkFirstLoadJob) this.create((FlowCollector) collector, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resumeResult) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(resumeResult);
        BaseInboxViewModel model = this.model;
        // Example: with loadStep 2 the flow becomes [true]; with loadStep 1 nothing is written.
        // PageLoadedJob raises loadStep after every page of 20 or more items.
        if (model.loadStep != 1) {
            // A new list is built on each run, sized for its single element, so the flow receives
            // a fresh object each time.
            ArrayList list = new ArrayList(1);
            list.add(Boolean.TRUE);
            model.profileFlow.setValue(list);
        }
        return Unit.INSTANCE;
    }
}
