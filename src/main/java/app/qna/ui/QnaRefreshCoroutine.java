/*
 * Resets the Q&A view model by hiding the loading state and showing an empty list; its only
 * parameter is its continuation.
 */
package app.qna.ui;

import app.viewmodel.ViewModelLoadingKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import kotlin.ResultKt;

public final class QnaRefreshCoroutine extends SuspendLambda implements Function1<Object, Object> {
    public QnaRefreshCoroutine(QnaViewModel owner, Continuation completion) {
        // Arity 1 matches Function1. The continuation is the only parameter, so create has no
        // value to store.
        super(1, completion);
        this.owner = owner;
    }

    public final QnaViewModel owner;

    @Override
    public Continuation create(Continuation<?> completion) {
        return new QnaRefreshCoroutine(owner, completion);
    }

    @Override
    public Object invoke(Object completion) {
        return ((QnaRefreshCoroutine) create((Continuation<Object>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object o) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        QnaViewModel viewModel = owner;
        ViewModelLoadingKt.hideLoading(viewModel);
        // EmptyList.INSTANCE is a shared list with zero items, the same value that
        // QnaErrorCoroutine passes.
        viewModel.showQnaList(EmptyList.INSTANCE);
        return Unit.INSTANCE;
    }
}
