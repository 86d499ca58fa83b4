/*
 * Suspend block that accepts a FlowCollector and ignores it. invoke creates a fresh instance, runs
 * its body at once and returns Unit, and the body only checks for a failed resume result.
 */
package app.wallet;

import kotlin.Unit;
import kotlin.ResultKt;

/**
 * Suspend block that receives a flow collector and does nothing with it.
 */
public final class IgnoredCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
	public IgnoredCollector(int arity, kotlin.coroutines.Continuation continuation) {
		super(arity, continuation);
	}

	@Override
	public final kotlin.coroutines.Continuation create(Object arg1, kotlin.coroutines.Continuation continuation) {
		return new IgnoredCollector(2, continuation);
	}

	@Override
	public final Object invoke(Object collector, Object continuation) {
		IgnoredCollector lambda = (IgnoredCollector) create((kotlinx.coroutines.flow.FlowCollector) collector, (kotlin.coroutines.Continuation) continuation);
		kotlin.Unit unit = Unit.INSTANCE;
		lambda.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		// throwOnFailure rethrows the exception when the resume value is a failed Result.
		// Otherwise the block completes with Unit.
		ResultKt.throwOnFailure(result);
		return Unit.INSTANCE;
	}
}
