/*
 * Flow collector for privacy results with two flags chosen by the view model. reportOnFailure goes
 * to PrivacyFlagEmitter after a failure, and notifyOnSuccess goes to SuccessDataCoroutine after a
 * success. Any other kind of result ends with Unit and does nothing.
 */
package app.privacy.jobs;

import io.ixteto.core.data.model.BaseResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

import q9.CoroutineLauncher;


import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;

/**
 * Collects privacy results: failures go to the error handler and start
 * {@link PrivacyFlagEmitter}, successes are handed to {@link SuccessDataCoroutine}
 * in another coroutine context.
 */
public final class ResultCollector implements FlowCollector {

	public final PrivacyViewModel viewModel;
	public final boolean reportOnFailure;
	public final boolean notifyOnSuccess;

	public ResultCollector(
		final PrivacyViewModel viewModel,
		final boolean reportOnFailure,
		final boolean notifyOnSuccess
	) {
		this.viewModel = viewModel;
		this.reportOnFailure = reportOnFailure;
		this.notifyOnSuccess = notifyOnSuccess;
	}

	@Override
	public final Object emit(final Object o, final Continuation continuation) {
		final Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		final BaseResult result = (BaseResult) o;
		final boolean isFailure = result instanceof BaseResult.Failure;
		final Object unit = Unit.INSTANCE;

		if (isFailure) {
			// Extract the exception and pass it to the error handler.
			final Throwable exception = ((BaseResult.Failure) result).getException();
			// The view model handles the exception before PrivacyFlagEmitter is launched through
			// CoroutineLauncher; emit then returns Unit.
			viewModel.handleError(exception);
			CoroutineLauncher.launch(
				viewModel,
				(s, k) -> new PrivacyFlagEmitter(viewModel, reportOnFailure).run(k)
			);
		} else {
			if (result instanceof BaseResult.Success) {
				// withContext moves the success handling onto the IO dispatcher, and emit does not
				// complete until SuccessDataCoroutine has finished.
				Object withContext = BuildersKt.withContext(
					Dispatchers.getIO(),
					new SuccessDataCoroutine(
						result,
						null,
						viewModel,
						notifyOnSuccess
					),
					continuation
				);
				// COROUTINE_SUSPENDED must be returned so the caller resumes later through the
				// continuation.
				if (withContext == suspended) {
					return withContext;
				}
			} else {
				final boolean isSuccessNoData = result instanceof BaseResult.SuccessNoData;
			}
		}
		return unit;
	}
}
