/*
 * Coroutine body that takes the timer currently held in the view model's timerFlow and drives it
 * into RUNNING. Each invoke builds a fresh instance and runs its body to the end synchronously,
 * with no suspension point.
 */
package app.otp.verify;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.timer.PausableTimer;
import app.timer.TimerState;

/**
 * Starts the OTP countdown timer again, first putting it back to INITIAL
 * when its state has ordinal 3 or 4.
 */
public final class OtpStateResetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

	public final OtpViewModel viewModel;

	public OtpStateResetCoroutine(final OtpViewModel viewModel, final Continuation continuation) {
		super(2, continuation);
		this.viewModel = viewModel;
	}

	/**
	 * The scope argument is ignored; a copy needs only the view model and the new continuation.
	 */
	@Override
	public final Continuation create(final Object obj, final Continuation continuation) {
		return new OtpStateResetCoroutine(this.viewModel, continuation);
	}

	@Override
	public final Object invoke(final Object obj, final Object obj2) {
		final OtpStateResetCoroutine coroutine = (OtpStateResetCoroutine) create(
			(CoroutineScope) obj,
			(Continuation) obj2
		);
		final Unit instance = Unit.INSTANCE;
		coroutine.invokeSuspend(instance);
		return instance;
	}

	@Override
	public final Object invokeSuspend(final Object o) {
		final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(o);

		// The flow's value must be an OtpCountdownTimer; any other timer type makes this cast
		// throw ClassCastException.
		final PausableTimer pausableTimer =
			(OtpCountdownTimer)this.viewModel.timerFlow.getValue();

		// Any other state goes straight to RUNNING without the INITIAL step.
		final int ordinal = pausableTimer.state.ordinal();

		// States with ordinal 3 or 4 are reset to INITIAL first.
		if (ordinal == 3 || ordinal == 4) {
			pausableTimer.transitionTo(TimerState.INITIAL);
		}

		// Begin a fresh OTP cycle.
		pausableTimer.transitionTo(TimerState.RUNNING);

		return Unit.INSTANCE;
	}
}
