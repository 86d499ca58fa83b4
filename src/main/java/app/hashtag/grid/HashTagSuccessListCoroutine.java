/*
 * Handles a successful hashtag-list result by starting page loading for its data. It casts the
 * data to a List and launches a PageLoadingCoroutine with the view model and that list in the
 * stored scope. It then returns Unit at once.
 */
package app.hashtag.grid;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.core.data.model.BaseResult;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;


import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * On Success
 */
public final class HashTagSuccessListCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    @Override
    public final Continuation create(Object o, Continuation<?> completion) {
        return new HashTagSuccessListCoroutine(result, completion, scope, viewModel);
    }

    @Override
    public final Object invoke(CoroutineScope value, Continuation<? super Unit> continuation) {
        return ((HashTagSuccessListCoroutine) create(value, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons local = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        List list = (List) ((io.ixteto.core.data.model.BaseResult.Success) this.result).getData();
        // The job is a child of scope, not of the withContext block, so the IO switch finishes
        // without waiting for page loading; with EmptyCoroutineContext adding nothing, the job
        // runs in scope's own context rather than on IO.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new PageLoadingCoroutine(viewModel, list).run(c));
        return Unit.INSTANCE;
    }

    public final BaseResult result;

    /**
     * If this scope has already been cancelled, the page-loading job launched in it is cancelled
     * as well.
     */
    public final CoroutineScope scope;

    public final HashTagViewModel viewModel;

    public HashTagSuccessListCoroutine(BaseResult baseResult, Continuation cont, CoroutineScope coroutineScope, HashTagViewModel hashTagViewModel) {
        super(2, cont);
        result = baseResult;
        scope = coroutineScope;
        viewModel = hashTagViewModel;
    }
}
