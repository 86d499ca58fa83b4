/*
 * Lets a suspended ReplyDeleteFlow.execute resume: invokeSuspend saves the outcome, flags state,
 * and calls execute again with null, 0 and this frame.
 */
package app.dispatch3;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved frame for resuming ReplyDeleteFlow.execute; result and state carry what the resumed
 * call needs.
 */
public final class ScopedContinuation extends ContinuationImpl {
    public final ReplyDeleteFlow flow;
    public Object result;
    public int state;
    public FlowCollector nextFlow;

    public ScopedContinuation(ReplyDeleteFlow flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in the sign bit marks the frame as resumed and leaves any lower bits already in
        // state as they were.
        this.state |= Integer.MIN_VALUE;
        return flow.execute(null, 0, this);
    }
}
