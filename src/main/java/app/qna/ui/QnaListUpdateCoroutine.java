/*
 * Takes a loaded Q&A list for the view model, hides the loading state and hands that list to
 * showQnaList in one step. Each invocation runs on a fresh instance that holds its own list.
 */
package app.qna.ui;

import app.viewmodel.ViewModelLoadingKt;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class QnaListUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public QnaListUpdateCoroutine(QnaViewModel owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    public final QnaViewModel owner;

    @Override
    public Continuation create(Object value, Continuation<?> completion) {
        final QnaListUpdateCoroutine holder = new QnaListUpdateCoroutine(owner, completion);
        holder.items = value;
        return holder;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // p1 is cast to a raw List before create, so a non-list argument fails with
        // ClassCastException; the element types are not checked.
        final QnaListUpdateCoroutine created = (QnaListUpdateCoroutine) create((List) p1,
                (Continuation<Object>) p2);
        return created.invokeSuspend(Unit.INSTANCE);
    }

    public Object items;

    @Override
    public Object invokeSuspend(Object o) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        List items = (List) this.items;
        QnaViewModel viewModel = owner;
        // Loading is hidden before the list is shown, the same order QnaErrorCoroutine uses before
        // it passes its empty list.
        ViewModelLoadingKt.hideLoading(viewModel);
        viewModel.showQnaList(items);
        return Unit.INSTANCE;
    }
}
