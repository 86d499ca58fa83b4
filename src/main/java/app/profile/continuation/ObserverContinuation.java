/*
 * Holds the collector, last result and label of a suspended GetInboxDataUseCase.execute call. On
 * resume it records the result, sets the label's sign bit and calls execute again with null
 * arguments and itself.
 */
package app.profile.continuation;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

public final class ObserverContinuation extends ContinuationImpl {
    public FlowCollector collector;
    public final GetInboxDataUseCase host;
    public Object result;
    public int label;

    public ObserverContinuation( GetInboxDataUseCase getInboxDataUseCase,  Continuation continuation) {
        super(continuation);
        this.host = getInboxDataUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.host.execute(null, null, this);
    }
}
