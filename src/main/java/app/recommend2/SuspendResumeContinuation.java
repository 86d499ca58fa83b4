/*
 * Stores the saved state of a suspended collectRecommendUsers call on its RecommendUserFlow. On
 * resumption it re-enters that method with itself as continuation.
 */
package app.recommend2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

public final class SuspendResumeContinuation extends ContinuationImpl {
    public FlowCollector handler;
    public Object result;
    public int state;
    public final RecommendUserFlow owner;

    public SuspendResumeContinuation(RecommendUserFlow recommendUserFlow, Continuation continuation) {
        super(continuation);
        this.owner = recommendUserFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The result is kept here because the re-entered call receives only this object. Setting
        // bit 31 below turns state 1 into 0x80000001.
        this.result = obj;
        // Flags the state so the resumed call continues from its saved label.
        this.state |= Integer.MIN_VALUE;
        return this.owner.collectRecommendUsers(null, this);
    }
}
