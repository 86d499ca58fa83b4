/*
 * Two-argument suspend block over a FlowCollector that emits nothing. create discards the
 * collector and returns a new instance, invoke runs it at once, and invokeSuspend only rethrows a
 * failed result or returns Unit.
 */
package app.wallet;

import kotlin.Unit;
import kotlin.ResultKt;

/**
 * Suspend block that receives a flow collector and does nothing with it.
 */
public final class EmptyCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
	public EmptyCollector(int arity, kotlin.coroutines.Continuation continuation) {
		super(arity, continuation);
	}

	@Override
	public final kotlin.coroutines.Continuation create(Object arg1, kotlin.coroutines.Continuation continuation) {
		return new EmptyCollector(2, continuation);
	}

	@Override
	public final Object invoke(Object collector, Object continuation) {
		// The cast still throws ClassCastException for a first argument that is not a
		// FlowCollector, even though the value is never used.
		EmptyCollector lambda = (EmptyCollector) create((kotlinx.coroutines.flow.FlowCollector) collector, (kotlin.coroutines.Continuation) continuation);
		kotlin.Unit unit = Unit.INSTANCE;
		lambda.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		ResultKt.throwOnFailure(result);
		return Unit.INSTANCE;
	}
}
