/*
 * Coroutine body run on the IO dispatcher by ResultCollector for a Success result. It reads the
 * result's data as a list and stores the mapped items in the presenter's mappingItems state. When
 * the list is empty it falls back to onNoData instead.
 */
package sound.mapping;

import io.ixteto.core.data.model.BaseResult;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import util.ArFragmentConstants;

public final class SuccessHandlerContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Must be a BaseResult.Success whose data is a List, since invokeSuspend casts to both; other
     * values fail with ClassCastException.
     */
    public final BaseResult result;
    public final MappingPresenter viewModel;

    public SuccessHandlerContinuation(BaseResult baseResult, Continuation continuation, MappingPresenter mappingPresenter) {
        super(2, continuation);
        this.result = baseResult;
        this.viewModel = mappingPresenter;
    }

    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new SuccessHandlerContinuation(this.result, continuation, this.viewModel);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((SuccessHandlerContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        List list = (List) ((BaseResult.Success) this.result).getData();
        // For example, three entries are converted by ArFragmentConstants.mapItems and pushed
        // through update, while zero entries are treated like a no-data result.
        if (!list.isEmpty()) {
            this.viewModel.mappingItems.update(ArFragmentConstants.mapItems(list));
        } else {
            MappingPresenter.onNoData(this.viewModel);
        }
        return Unit.INSTANCE;
    }
}
