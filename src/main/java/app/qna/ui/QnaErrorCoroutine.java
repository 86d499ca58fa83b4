/*
 * Handles a ResponseException for the Q&A view model. Each invocation binds the exception to a
 * fresh instance, reports it through showError, clears the loading state and gives the list zero
 * items.
 */
package app.qna.ui;

import app.viewmodel.ViewModelLoadingKt;
import io.ixteto.core.data.exception.ResponseException;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class QnaErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public QnaErrorCoroutine(QnaViewModel owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    public final QnaViewModel owner;

    @Override
    public Continuation create(Object value, Continuation<?> completion) {
        final QnaErrorCoroutine holder = new QnaErrorCoroutine(owner, completion);
        holder.exception = value;
        return holder;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // p1 is cast to ResponseException before create, so an argument of any other type fails
        // here with ClassCastException rather than inside invokeSuspend.
        final QnaErrorCoroutine created = (QnaErrorCoroutine) create((ResponseException) p1,
                (Continuation<Object>) p2);
        return created.invokeSuspend(Unit.INSTANCE);
    }

    public Object exception;

    @Override
    public Object invokeSuspend(Object o) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume value is a failure, its exception is thrown here and none of the view
        // model calls below run.
        ResultKt.throwOnFailure(o);
        ResponseException exception = (ResponseException) this.exception;
        QnaViewModel viewModel = owner;
        ViewModelLoadingKt.showError(viewModel, exception);
        ViewModelLoadingKt.hideLoading(viewModel);
        viewModel.showQnaList(EmptyList.INSTANCE);
        return Unit.INSTANCE;
    }
}
