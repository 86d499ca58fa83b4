/*
 * Runs inside withContext on the IO dispatcher, started by ResultHandler, and moves the creators
 * list from a Success result into a new coroutine on the scope it was given. Because launch does
 * not wait, the block returns right after scheduling, and ResultHandler's withContext ends at that
 * point too.
 */
package app.home2;

import io.ixteto.core.data.model.BaseResult;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * Handles a successful creators result by launching
 * EmitCreatorsIfNotEmptyLambda with its data on the given scope.
 */
public final class SuccessListHandler extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final FollowFeedViewModel viewModel;
    public final CoroutineScope scope;

    public final BaseResult result;

    /**
     * The argument order differs from the field order: result, completion, scope, view model;
     * create passes them in this same order.
     */
    public SuccessListHandler(BaseResult $result, Continuation $completion, CoroutineScope scope, FollowFeedViewModel viewModel) {
        super(2, $completion);
        this.result = $result;
        this.scope = scope;
        this.viewModel = viewModel;
    }

    public final Continuation create(Object value, Continuation<?> $completion) {
        Continuation result = new SuccessListHandler(this.result, $completion, scope, viewModel);
        return result;
    }

    public final Object invoke(CoroutineScope p1, Continuation<? super Unit> $completion) {
        return ((SuccessListHandler) create(p1, $completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // The cast assumes a Success whose data is a List, so another subtype or another data type
        // throws ClassCastException, while null data passes through unchanged to the launched
        // lambda.
        List data = (List) ((BaseResult.Success) this.result).getData();
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EmitCreatorsIfNotEmptyLambda(viewModel, data, null));
        return Unit.INSTANCE;
    }
}
