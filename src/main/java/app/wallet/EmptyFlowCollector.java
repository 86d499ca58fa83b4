/*
 * Does nothing with the FlowCollector it is given. Each call builds a fresh instance through
 * create, runs invokeSuspend immediately and returns Unit, so nothing is ever emitted to the
 * collector.
 */
package app.wallet;

import kotlin.Unit;
import kotlin.ResultKt;

/**
 * Suspend block that receives a flow collector and does nothing with it.
 */
public final class EmptyFlowCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
	public EmptyFlowCollector(int arity, kotlin.coroutines.Continuation continuation) {
		super(arity, continuation);
	}

	@Override
	public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
		// The value argument is dropped and the arity is fixed at 2, so the new instance keeps no
		// state beyond its continuation.
		return new EmptyFlowCollector(2, continuation);
	}

	@Override
	public final Object invoke(Object collector, Object continuation) {
		EmptyFlowCollector lambda = (EmptyFlowCollector) create((kotlinx.coroutines.flow.FlowCollector) collector, (kotlin.coroutines.Continuation) continuation);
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
