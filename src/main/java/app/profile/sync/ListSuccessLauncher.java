/*
 * Runs as a block under withContext. It takes the list out of a successful BaseResult and starts a
 * PageLoadCompleter coroutine for that list in a scope the caller supplies. ProfileResultCollector
 * builds it with its own scope and owning view model, so the completer belongs to that scope and
 * not to this short block. The block returns as soon as the launch is made and does not wait for
 * the page load to finish.
 */
package app.profile.sync;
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

// Launches the page completer with the list from a successful result.
public final class ListSuccessLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseResult result;
    public final CoroutineScope scope;
    public final OtherProfileViewModel viewModel;

    public ListSuccessLauncher(BaseResult result, Continuation continuation,
                                CoroutineScope coroutineScope,
                                OtherProfileViewModel viewModel) {
        super(2, continuation);
        this.result = result;
        this.scope = coroutineScope;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies all three captured values. The incoming scope argument is ignored because the
        // launch uses the stored scope.
        return new ListSuccessLauncher(this.result, continuation, this.scope, this.viewModel);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ListSuccessLauncher) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object dispatcher) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(dispatcher);
        BaseResult result = this.result;
        // The cast assumes the caller only passes a BaseResult.Success holding a List; any other
        // result throws ClassCastException here.
        List data = (List) ((BaseResult.Success) result).getData();
        PageLoadCompleter completer = new PageLoadCompleter(this.viewModel, data, null);
        // Launched rather than awaited, so the caller's withContext finishes as soon as the job is
        // scheduled.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, completer);
        return Unit.INSTANCE;
    }
}
