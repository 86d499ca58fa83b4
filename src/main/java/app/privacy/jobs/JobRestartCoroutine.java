/*
 * Coroutine body that replaces the privacy view model's session job: it cancels the job stored in
 * privacySessionJob and stores a new PrivacyRefreshDelay job launched through CoroutineLauncher.
 * Its first argument must be a FlowCollector, which create ignores.
 */
package app.privacy.jobs;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowCollector;

import q9.CoroutineLauncher;

/**
 * Cancels the current privacy session job, if there is one, and starts a new
 * {@link PrivacyRefreshDelay} coroutine in its place.
 */
public final class JobRestartCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

	public final PrivacyViewModel viewModel;

	public JobRestartCoroutine(final PrivacyViewModel viewModel, final Continuation continuation) {
		super(2, continuation);
		this.viewModel = viewModel;
	}

	@Override
	public final Continuation create(final Object obj, final Continuation continuation) {
		return new JobRestartCoroutine(this.viewModel, continuation);
	}

	@Override
	public final Object invoke(Object o, Object o2) {
		final JobRestartCoroutine coroutine = (JobRestartCoroutine) create(
			(FlowCollector) o,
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
		final PrivacyViewModel model = this.viewModel;
		final Job privacySessionJob = model.privacySessionJob;
		// A null field means no job is stored yet, so only the new launch happens.
		if (privacySessionJob != null) {
			// Cancelling before the field is overwritten keeps the old job from being left running
			// with no reference to it.
			privacySessionJob.cancel(null);
		}
		// The new job is stored so that the next run of this coroutine can cancel it.
		model.privacySessionJob = CoroutineLauncher.launch(
			model,
			(s, k) -> new PrivacyRefreshDelay(model).run(k)
		);
		return Unit.INSTANCE;
	}
}
