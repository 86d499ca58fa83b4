/*
 * A coroutine body that asks GetTvOtpViewModel to refresh. create ignores its value and binds a
 * new copy to the given continuation. invoke runs that copy immediately and returns Unit,
 * discarding the body's own result.
 */
package app.otp;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

/**
 * OtpRefreshTask:
 *
 * Coroutine that calls viewModel.refresh() and returns Unit.
 */
public final class OtpRefreshTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GetTvOtpViewModel viewModel;

    public OtpRefreshTask(GetTvOtpViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new OtpRefreshTask(viewModel, completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        ((OtpRefreshTask) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // refresh is called without a continuation, so the body does not suspend here and
        // completes as soon as refresh returns.
        this.viewModel.refresh();
        return Unit.INSTANCE;
    }
}
