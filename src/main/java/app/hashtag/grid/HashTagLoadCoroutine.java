/*
 * Flow-start block that seeds the hashtag view model's status flow with a one-item placeholder
 * list and then starts a sync, unless getLoadState() returns 1. It emits nothing to its collector
 * and has no suspension point, so invokeSuspend returns Unit straight away.
 */
package app.hashtag.grid;

import java.util.List;

import app.feed.action.HashTagViewModelSyncCoroutine;

import q9.CoroutineLauncher;

import io.ixteto.core.data.model.BaseResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.collections.CollectionsKt;

import kotlin.ResultKt;

import ui.videogrid.adapter.HashTagDefaultSource;

/**
 * Unless the view model's load state is 1, publishes a single default item and launches a sync
 */
public final class HashTagLoadCoroutine extends SuspendLambda implements Function2<FlowCollector<? super BaseResult<? extends Unit>>, Continuation<? super Unit>, Object> {

    @Override
    public final Continuation create(Object value, Continuation<?> completion) {
        // The collector argument is dropped; each fresh copy is bound to the same view model and
        // to the new completion.
        return new HashTagLoadCoroutine(viewModel, completion);
    }

    @Override
    public final Object invoke(FlowCollector<? super BaseResult<? extends Unit>> value, Continuation<? super Unit> continuation) {
        return ((HashTagLoadCoroutine) create(value, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons local = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        HashTagViewModel viewModel = HashTagLoadCoroutine.this.viewModel;
        // When the load state is 1, both steps are skipped and the status flow keeps its current
        // value.
        if (viewModel.getLoadState() != 1) {
            List loadingList = CollectionsKt.listOf(HashTagDefaultSource.INSTANCE);
            // The placeholder list is written before the sync is launched, so the status flow
            // already holds it when the sync coroutine is handed to CoroutineLauncher.
            viewModel.getStatusMutableFlow().setValue(loadingList);
            CoroutineLauncher.launch(viewModel, new HashTagViewModelSyncCoroutine(viewModel, null));
        }
        return Unit.INSTANCE;
    }

    public HashTagLoadCoroutine(HashTagViewModel hashTagViewModel, Continuation continuation) {
        super(2, continuation);
        viewModel = hashTagViewModel;
    }

    public final HashTagViewModel viewModel;

}
