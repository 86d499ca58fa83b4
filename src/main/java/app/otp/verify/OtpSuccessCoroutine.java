/*
 * Turns a successful OTP verification response into UI feedback: the boolean payload decides
 * between sending the success event and showing the invalid-OTP message. OtpResultCollector runs
 * it on the IO dispatcher, and each invoke makes a fresh copy that holds the same result and view
 * model.
 */
package app.otp.verify;

import feed.OtpMessagesKt;
import io.ixteto.core.data.model.BaseResult;
import io.ixteto.th.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class OtpSuccessCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

	public final BaseResult result;
	public final OtpViewModel viewModel;

	public OtpSuccessCoroutine(final BaseResult result, final Continuation continuation, final OtpViewModel viewModel) {
		super(2, continuation);
		this.result = result;
		this.viewModel = viewModel;
	}

	@Override
	public final Continuation create(final Object o, final Continuation continuation) {
		return new OtpSuccessCoroutine(this.result, continuation, this.viewModel);
	}

	@Override
	public final Object invoke(final Object o, final Object o2) {
		OtpSuccessCoroutine coroutine = (OtpSuccessCoroutine) create(
			(CoroutineScope) o,
			(Continuation) o2
		);
		Unit instance = Unit.INSTANCE;
		coroutine.invokeSuspend(instance);
		return instance;
	}

	@Override
	public final Object invokeSuspend(Object object) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(object);
		BaseResult baseResult = this.result;
		// Requires a Success whose data is a Boolean; other data throws ClassCastException, and
		// null data throws NullPointerException on unboxing.
		if (((Boolean) ((BaseResult.Success) baseResult).getData()).booleanValue()) {
			this.viewModel.sendEvent(OnVerifyOtpSuccess.instance);
		} else {
			// A false payload gets the same invalid_otp message that OtpResultCollector shows for
			// a Failure result.
			OtpMessagesKt.showMessage(this.viewModel, R.string.invalid_otp, null);
		}
		return Unit.INSTANCE;
	}
}
