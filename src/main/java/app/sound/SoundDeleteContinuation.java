/*
 * Keeps a suspended emitSoundsByCategory call's state on a SoundsByCategoryFlow; on resumption it
 * passes null for both arguments and itself as the continuation.
 */
package app.sound;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SoundDeleteContinuation extends ContinuationImpl {
    public FlowCollector result;
    public Object result2;
    public final SoundsByCategoryFlow repository;
    public int state;

    public SoundDeleteContinuation(SoundsByCategoryFlow soundsByCategoryFlow, Continuation continuation) {
        super(continuation);
        this.repository = soundsByCategoryFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The value handed to resumption is kept in result2, while result holds the FlowCollector.
        this.result2 = obj;
        this.state |= Integer.MIN_VALUE;
        return this.repository.emitSoundsByCategory(null, null, this);
    }
}
