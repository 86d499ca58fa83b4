/*
 * Suspend lambda that ResultCollector runs on the IO dispatcher. It takes the data out of a
 * successful BaseResult and launches PickEmitItems on the view model with it.
 */
package search.pick3rd;

import io.ixteto.core.data.model.BaseResult;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.util2.CoroutineLauncher;
import kotlin.ResultKt;

public final class SuccessResultHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Must be a BaseResult.Success holding a List, because invokeSuspend casts to both.
     */
    public final BaseResult result;
    public final PickViewModel viewModel;

    public SuccessResultHandler(BaseResult result, Continuation continuation, PickViewModel viewModel) {
        super(2, continuation);
        this.result = result;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The receiver scope is ignored; only the result and the view model carry over.
        return new SuccessResultHandler(result, continuation, viewModel);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SuccessResultHandler lambda = (SuccessResultHandler) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A result that is not Success, or data that is not a List, throws ClassCastException
        // here.
        List asImmutableList = (List) ((BaseResult.Success) result).getData();
        PickViewModel viewModel = this.viewModel;
        viewModel.getClass();
        // Launching returns at once, so withContext in ResultCollector completes without waiting
        // for the items to be emitted.
        CoroutineLauncher.launch(viewModel, new PickEmitItems(asImmutableList, viewModel, null));
        return unit;
    }
}
