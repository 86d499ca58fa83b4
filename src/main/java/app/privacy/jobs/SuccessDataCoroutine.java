/*
 * Coroutine body that ResultCollector runs on the IO dispatcher for a successful privacy result.
 * It unboxes the result's payload, then launches PrivateProfileUpdater in the view model with that
 * value and the notifyOnSuccess flag.
 */
package app.privacy.jobs;

import io.ixteto.core.data.model.BaseResult;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import q9.CoroutineLauncher;

/**
 * Reads the boolean payload of a successful result and launches
 * {@link PrivateProfileUpdater} with it.
 */
public final class SuccessDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

	public final BaseResult result;
	public final PrivacyViewModel viewModel;
	public final boolean notifyOnSuccess;

	public SuccessDataCoroutine(final BaseResult result, final Continuation continuation, final PrivacyViewModel viewModel, final boolean notifyOnSuccess) {
		super(2, continuation);
		this.result = result;
		this.viewModel = viewModel;
		this.notifyOnSuccess = notifyOnSuccess;
	}

	@Override
	public final Continuation create(final Object o, final Continuation continuation) {
		// Each copy carries the same result, view model and flag; the scope argument is ignored.
		final PrivacyViewModel model = this.viewModel;
		final boolean notify = this.notifyOnSuccess;
		final BaseResult baseResult = result;
		return new SuccessDataCoroutine(baseResult, continuation, model, notify);
	}

	@Override
	public final Object invoke(final Object o, final Object o2) {
		final SuccessDataCoroutine coroutine = (SuccessDataCoroutine) create(
			(CoroutineScope) o,
			(Continuation) o2
		);
		final Unit instance = Unit.INSTANCE;
		coroutine.invokeSuspend(instance);
		return instance;
	}

	@Override
	public final Object invokeSuspend(final Object o) {
		final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(o);
		// The result must be a Success whose data is a Boolean; other data throws
		// ClassCastException, and null throws NullPointerException on unboxing.
		final boolean data = (Boolean) ((BaseResult.Success) this.result).getData();
		final PrivacyViewModel model = this.viewModel;
		final boolean notify = this.notifyOnSuccess;
		// The values are read into locals first, so the lambda captures them rather than this
		// coroutine instance.
		CoroutineLauncher.launch(model, (s, k) -> new PrivateProfileUpdater(data, model, notify).run(k));
		return Unit.INSTANCE;
	}
}
