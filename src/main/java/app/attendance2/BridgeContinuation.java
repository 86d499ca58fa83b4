/*
 * Keeps the suspended state of AttendanceListFlow.execute so it can resume: invokeSuspend stores
 * the outcome, flags the state and calls execute again with this frame.
 */
package app.attendance2;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BridgeContinuation extends ContinuationImpl {
    public final AttendanceListFlow flow;
    public Object result;
    public int state;
    public FlowCollector nextFlow;

    public BridgeContinuation(AttendanceListFlow flow, Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is OR-ed in, so lower bits already in state stay as they were while the
        // frame is marked as resumed.
        this.state |= Integer.MIN_VALUE;
        return flow.execute(null, null, this);
    }
}
