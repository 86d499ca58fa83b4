/*
 * Handles each BaseResult of a wallet status request. A Success is passed to
 * PublishBrireRiaSuspend on the IO dispatcher with this view model, while Failure and
 * SuccessNoData leave the view model unchanged.
 */
package app.wallet;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.core.data.model.BaseResult;
import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;

/**
 * Collects results of the wallet status request; a success is published to the view model.
 */
public final class BrireRiaCollector implements kotlinx.coroutines.flow.FlowCollector {
	public final PointWalletViewModel instance;

	public BrireRiaCollector(PointWalletViewModel instance) {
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
				new PublishBrireRiaSuspend(result, null, instance),
				continuation
			);

			// A suspended withContext must be reported upward as COROUTINE_SUSPENDED. Once it has
			// finished, emit returns Unit.
			if (task == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
				outcome = task;
			}
		} else if (result instanceof BaseResult.SuccessNoData) {

		}

		return outcome;
	}
}
