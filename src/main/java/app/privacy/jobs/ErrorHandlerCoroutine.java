/*
 * Error callback with three arguments (flow collector, throwable, continuation) whose body depends
 * on state. State 0 reports the error to the privacy view model and launches PrivacyFlagEmitter;
 * state 1 may send a refresh event and then clears the candidate list. Each typed invoke builds a
 * fresh copy with the same receiver and flag, stores the throwable on it and runs its body at
 * once.
 */
package app.privacy.jobs;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.FlowCollector;

import q9.CoroutineLauncher;

import kotlin.collections.EmptyList;

import search.RefreshCandidatesEvent;
import app.search.pick.SearchCandidatesViewModel;

import app.viewmodel.BaseViewModel;

/**
 * Flow error handler shared by the privacy and the search candidate view models;
 * {@code state} tells which of the two {@code receiver} is.
 */
public final class ErrorHandlerCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {

	/**
	 * Set on the fresh copy before its body runs; only the state 0 branch reads it.
	 */
	public Throwable error;
	/**
	 * For state 0 it is passed as is to PrivacyFlagEmitter; for state 1 it decides whether
	 * RefreshCandidatesEvent is sent.
	 */
	public final boolean shouldNotify;
	public final int state;
	public final BaseViewModel receiver;




	public ErrorHandlerCoroutine(final PrivacyViewModel privacyViewModel, final Continuation continuation, final boolean shouldNotify) {
		super(3, continuation);
		state = 0;
		receiver = privacyViewModel;
		this.shouldNotify = shouldNotify;
	}

	public ErrorHandlerCoroutine(final SearchCandidatesViewModel searchCandidatesViewModel, final Continuation continuation, final boolean shouldNotify) {
		super(3, continuation);
		this.shouldNotify = shouldNotify;
		state = 1;
		receiver = searchCandidatesViewModel;
	}


	@Override
	public final Object invoke(Object o, Object o2, Object o3) {
		// Both branches cast the same way and forward to the typed invoke, which does its own
		// switch on state.
		return switch (state) {
			case 0 -> {
				yield invoke(
					(FlowCollector) o,
					(Throwable) o2,
					(Continuation) o3
				);
			}
			default -> invoke(
				(FlowCollector) o,
				(Throwable) o2,
				(Continuation) o3
			);
		};
	}

	@Override
	public final Object invokeSuspend(final Object result) {
		final Unit unit = Unit.INSTANCE;
		return switch (state) {
			case 0 -> {
				final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
				ResultKt.throwOnFailure(result);
				final Throwable th = error;
				final PrivacyViewModel privacyViewModel = ((PrivacyViewModel) receiver);
				final boolean notify = this.shouldNotify;
				// The error is handled before PrivacyFlagEmitter is launched in the view model
				// through CoroutineLauncher.
				privacyViewModel.handleError(th);

				CoroutineLauncher.launch(
					privacyViewModel,
					(s, k) -> new PrivacyFlagEmitter(
						privacyViewModel,
						notify
					).run(k)
				);

				yield unit;
			}
			default -> {
				final CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
				ResultKt.throwOnFailure(result);
				final boolean notify2 = this.shouldNotify;
				final SearchCandidatesViewModel searchViewModel =
					(SearchCandidatesViewModel) receiver;
				// When requested, the refresh event is sent before the empty list replaces the
				// candidates.
				if (notify2) {
					searchViewModel.sendEvent(RefreshCandidatesEvent.instance);
				}
				// The empty list is emitted even when shouldNotify is false, so each error handled
				// here clears the candidates.
				SearchCandidatesViewModel.emitCandidates(searchViewModel, EmptyList.INSTANCE);
				yield unit;
			}
		};
	}

	public final Object invoke(FlowCollector flowCollector, Throwable th, Continuation continuationAnd) {
		return switch (state) {
			case 0 -> {
				final Unit unit = Unit.INSTANCE;
				final PrivacyViewModel privacyViewModel = ((PrivacyViewModel) receiver);
				final boolean notify = this.shouldNotify;
				final ErrorHandlerCoroutine privacyCoroutine =
					new ErrorHandlerCoroutine(
						privacyViewModel,
						continuationAnd,
						notify
					);
				// The error must be stored before invokeSuspend runs, since the state 0 body reads
				// this field.
				privacyCoroutine.error = th;
				privacyCoroutine.invokeSuspend(unit);
				yield unit;
			}
			default -> {
				final Unit unit2 = Unit.INSTANCE;
				final SearchCandidatesViewModel searchViewModel = ((SearchCandidatesViewModel) receiver);
				final boolean notify2 = this.shouldNotify;
				final ErrorHandlerCoroutine searchCoroutine =
					new ErrorHandlerCoroutine(
						searchViewModel,
						continuationAnd,
						notify2
					);
				searchCoroutine.error = th;
				searchCoroutine.invokeSuspend(unit2);
				yield unit2;
			}
		};
	}
}
