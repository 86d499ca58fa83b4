/*
 * Coroutine body that reacts to a successful result by rewriting the list held in the view model's
 * selectedProfileFlow. Each element goes through LazyValues.mapIf with ProfileTagCopier and a
 * TabFocusSetter built from itemId, title and 1. PageResultCollector creates this job in its
 * Success branch and runs it on the IO dispatcher through withContext.
 */
package inbox2;

import app.feed.ui.TabFocusSetter;

import app.helpers.LazyValues;

import io.ixteto.core.data.model.BaseResult;
import io.ixteto.ui.v2.inbox.base.BaseInboxViewModel;

import java.util.List;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

public final class ApplyListUpdateJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseInboxViewModel model;
    public final BaseResult result;
    public final int itemId;
    public final String title;

    public ApplyListUpdateJob(BaseResult result, Continuation continuation,
                              BaseInboxViewModel model, int itemId, String title) {
        super(2, continuation);
        this.result = result;
        this.model = model;
        this.itemId = itemId;
        this.title = title;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is ignored; the copy carries over result, model, itemId and title, so
        // the running instance sees the same inputs as this template.
        return (Continuation) (new ApplyListUpdateJob(this.result, completion, this.model,
                this.itemId, this.title));
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ApplyListUpdateJob) this.create((CoroutineScope) scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resumeResult) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(resumeResult);
        // The cast requires result to be BaseResult.Success, which PageResultCollector guarantees
        // by building this job only for Success.
        Unit data = (Unit) ((BaseResult.Success) this.result).getData();
        MutableStateFlow profileFlow = this.model.selectedProfileFlow;
        List list = (List) profileFlow.getValue();
        // A null list is written back as null; otherwise the mapped list becomes the new flow
        // value for collectors to observe.
        profileFlow.setValue(list == null ? null :
                LazyValues.mapIf((Iterable) list,
                        ProfileTagCopier.INSTANCE, new TabFocusSetter(this.itemId, this.title, 1)));
        return Unit.INSTANCE;
    }
}
