/*
 * Handles each BaseResult of a point types request. A Success goes to ListResultPublisher on the
 * IO dispatcher together with this view model, while Failure and SuccessNoData leave pointTypes
 * unchanged.
 */
package app.wallet;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.core.data.model.BaseResult;
import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;

/**
 * Collects results of the point types request; a success is published to the view model.
 */
public final class ListResultCollector implements kotlinx.coroutines.flow.FlowCollector {
	public final PointWalletViewModel instance;

	public ListResultCollector(PointWalletViewModel instance) {
		this.instance = instance;
	}

	@Override
	public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
		BaseResult result = (BaseResult) value;
		Object outcome = Unit.INSTANCE;

		if (result instanceof BaseResult.Failure) {
			((BaseResult.Failure) result).getException();
		} else if (result instanceof BaseResult.Success) {
			Object task = BuildersKt.withContext(
				Dispatchers.getIO(),
				new ListResultPublisher(result, null, instance),
				continuation
			);

			// Passing COROUTINE_SUSPENDED up lets emit suspend while the IO work runs. A completed
			// call yields Unit.
			if (task == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
				outcome = task;
			}
		} else if (result instanceof BaseResult.SuccessNoData) {

		}

		return outcome;
	}
}
