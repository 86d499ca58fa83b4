/*
 * Unwraps a successful single-hashtag result and starts HashTagUpdateCoroutine for it through
 * CoroutineLauncher.launchJob. It neither waits for the job nor attaches a completion callback to
 * it. HashTagSaveResultCollector runs it on the IO dispatcher.
 */
package app.hashtag.grid;

import q9.CoroutineLauncher;

import io.ixteto.core.data.model.BaseResult;
import io.ixteto.core.data.model.HashTag;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

/**
 * On Success
 */
public final class HashTagSuccessSaveCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    @Override
    public final Continuation create(Object value, Continuation<?> completion) {
        // Each copy keeps the same result and view model; the scope argument is not used.
        return new HashTagSuccessSaveCoroutine(result, completion, viewModel);
    }

    @Override
    public final Object invoke(CoroutineScope value, Continuation<? super Unit> continuation) {
        return ((HashTagSuccessSaveCoroutine) create(value, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons local = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Reads the field, not the shadowing parameter; a result that is not a Success makes this
        // cast throw.
        HashTag hashTag = (HashTag) ((io.ixteto.core.data.model.BaseResult.Success) this.result).getData();
        CoroutineLauncher.launchJob(viewModel, new HashTagUpdateCoroutine(viewModel, hashTag, null));
        return Unit.INSTANCE;
    }

    public final BaseResult result;

    public final HashTagViewModel viewModel;

    public HashTagSuccessSaveCoroutine(BaseResult baseResult, Continuation cont, HashTagViewModel hashTagViewModel) {
        super(2, cont);
        result = baseResult;
        viewModel = hashTagViewModel;
    }
}
