/*
 * Runs on the IO dispatcher after a successful hashtag result. It unwraps the HashTag and starts
 * HashTagUpdateCoroutine on the view model through CoroutineLauncher.launchJob. The returned job
 * gets a ViewModelCallback built from the view model and 10, to be run when the update completes.
 * This block does not wait for that job and returns Unit.
 */
package app.hashtag.grid;

import q9.CoroutineLauncher;

import handlers.ViewModelCallback;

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
public final class HashTagSuccessCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    @Override
    public final Continuation create(Object value, Continuation<?> completion) {
        return new HashTagSuccessCoroutine(result, completion, viewModel);
    }

    @Override
    public final Object invoke(CoroutineScope value, Continuation<? super Unit> continuation) {
        return ((HashTagSuccessCoroutine) create(value, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons local = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // this.result is needed because the parameter named result shadows the field; the cast
        // assumes a Success, so any other BaseResult throws ClassCastException here.
        HashTag hashTag = (HashTag) ((io.ixteto.core.data.model.BaseResult.Success) this.result).getData();
        CoroutineLauncher.launchJob(viewModel, new HashTagUpdateCoroutine(viewModel, hashTag, null)).invokeOnCompletion(new ViewModelCallback(viewModel, 10));
        return Unit.INSTANCE;
    }

    /**
     * Raw BaseResult that create copies into every new instance.
     */
    public final BaseResult result;

    public final HashTagViewModel viewModel;

    public HashTagSuccessCoroutine(BaseResult baseResult, Continuation cont, HashTagViewModel hashTagViewModel) {
        super(2, cont);
        result = baseResult;
        viewModel = hashTagViewModel;
    }
}
