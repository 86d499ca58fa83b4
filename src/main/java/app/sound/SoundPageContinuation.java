/*
 * Keeps a suspended emitRecommendSounds call's state on a RecommendSoundsFlow and, once resumed,
 * calls that method again with null, 0 and itself.
 */
package app.sound;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SoundPageContinuation extends ContinuationImpl {
    public FlowCollector result;
    public Object result2;
    public final RecommendSoundsFlow repository;
    public int state;

    public SoundPageContinuation(RecommendSoundsFlow recommendSoundsFlow, Continuation continuation) {
        super(continuation);
        this.repository = recommendSoundsFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result2 = obj;
        this.state |= Integer.MIN_VALUE;
        // The null and 0 arguments are fixed, so only this object's fields carry state from before
        // the suspension.
        return this.repository.emitRecommendSounds(null, 0, this);
    }
}
