/*
 * Holds the suspended state of a loadLevelInfo call on a LevelInfoHandler and, when resumed, hands
 * itself back to that method.
 */
package app.feed8;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public FlowCollector store;
    public final LevelInfoHandler repository;
    public Object result;
    public int state;

    public FetchContinuation(LevelInfoHandler levelInfoHandler, Continuation continuation) {
        super(continuation);
        this.repository = levelInfoHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the low bits: state 1 becomes -2147483647, and state &
        // Integer.MAX_VALUE still gives 1.
        this.state |= Integer.MIN_VALUE;
        return this.repository.loadLevelInfo(null, this);
    }
}
