/*
 * Collector for OTP verification results that runs inside the collecting coroutine. It posts the
 * error message at once, or suspends until the success check on the IO dispatcher is done.
 */
package app.otp.verify;

import feed.OtpMessagesKt;
import io.ixteto.core.data.model.BaseResult;
import io.ixteto.th.R;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;


import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;

/**
 * Handles the OTP verification result: a success is checked by
 * {@link OtpSuccessCoroutine}, a failure shows the invalid OTP message.
 */
public final class OtpResultCollector implements FlowCollector {

	public final OtpViewModel owner;

	public OtpResultCollector(OtpViewModel owner) {
		this.owner = owner;
	}

	@Override
	public final Object emit(final Object o, final Continuation continuation) {
		Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		BaseResult result = (BaseResult) o;
		if (result instanceof BaseResult.Failure) {
			Throwable th = ((BaseResult.Failure) result).getException();
			OtpMessagesKt.showMessage(owner, R.string.invalid_otp, null);
			return Unit.INSTANCE;
		}
		if (result instanceof BaseResult.Success) {
			OtpSuccessCoroutine successCoroutine = new OtpSuccessCoroutine(
				result,
				null,
				owner
			);
			// withContext moves the check onto the IO dispatcher, and emit does not complete until
			// OtpSuccessCoroutine has finished.
			Object withContext = BuildersKt.withContext(
				Dispatchers.getIO(),
				successCoroutine,
				continuation
			);

			// The COROUTINE_SUSPENDED marker must be passed up so the caller knows emit will
			// resume later through the continuation.
			if (withContext == suspended) {
				return withContext;
			}
		} else {
			// Results that are neither Failure nor Success, such as SuccessNoData, end with Unit
			// and show nothing.
			boolean isSuccessNoData = result instanceof BaseResult.SuccessNoData;
		}
		return Unit.INSTANCE;
	}
}
