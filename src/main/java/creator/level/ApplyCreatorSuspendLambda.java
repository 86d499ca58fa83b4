/*
 * Suspend lambda that unwraps a Boolean outcome from a BaseResult.Success and launches
 * SubmitApplyCreatorSuspendLambda with it in the stored scope, which in turn sends an
 * ApplyCreatorResult effect to the view model. The body does not suspend and returns Unit once the
 * launch is issued.
 */
package creator.level;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.core.data.model.BaseResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ApplyCreatorSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseResult result;
    public final CoroutineScope scope;
    public final LevelViewModel viewModel;

    public ApplyCreatorSuspendLambda(BaseResult baseResult, Continuation continuation, CoroutineScope coroutineScope, LevelViewModel viewModel) {
        super(2, continuation);
        this.result = baseResult;
        this.scope = coroutineScope;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Ignores the incoming scope; the copy reuses the one captured at construction.
        return new ApplyCreatorSuspendLambda(this.result, continuation, this.scope, this.viewModel);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ApplyCreatorSuspendLambda lambda = (ApplyCreatorSuspendLambda) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Throws ClassCastException if result is not a Success, and unboxing throws
        // NullPointerException if its data is null; e.g. data true gives isSuccess true.
        boolean isSuccess = (Boolean) ((BaseResult.Success) this.result).getData();
        // The launched job is not awaited, so the effect may be sent after this body returns.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitApplyCreatorSuspendLambda(this.viewModel, isSuccess, null));
        return Unit.INSTANCE;
    }
}
