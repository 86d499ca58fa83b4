/*
 * Copies the Boolean carried by a Success result into the view model's successFlag.
 * ResultCollector runs it on the IO dispatcher through withContext.
 */
package feed;

import io.ixteto.core.data.model.BaseResult;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

// Handle SUCCESS
public final class SaveSuccessFlagLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Must be a BaseResult.Success with Boolean data, since invokeSuspend casts both without
     * checks.
     */
    public final BaseResult baseResult;
    public final AppViewModel viewModel;

    public SaveSuccessFlagLambda(BaseResult baseResult, Continuation continuation, AppViewModel appViewModel) {
        super(2, continuation);
        this.viewModel = appViewModel;
        this.baseResult = baseResult;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh instance that carries the same result and view model.
        return new SaveSuccessFlagLambda(this.baseResult, continuation, this.viewModel);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveSuccessFlagLambda lambda = (SaveSuccessFlagLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Null data fails with a NullPointerException on unboxing, and non-Boolean data fails the
        // cast. So successFlag is set only for a real true or false.
        boolean booleanValue = ((Boolean) ((BaseResult.Success) this.baseResult).getData()).booleanValue();
        this.viewModel.successFlag.setValue(booleanValue);
        return Unit.INSTANCE;
    }
}
