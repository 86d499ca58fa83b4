/*
 * Keeps a suspended emitSoundCategories call's state on a SoundCategoriesFlow, with a
 * FlowCollector in result, and re-invokes emitSoundCategories with itself when resumed.
 */
package app.sound;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SoundCountContinuation extends ContinuationImpl {
    public FlowCollector result;
    public Object result2;
    public final SoundCategoriesFlow repository;
    public int state;

    public SoundCountContinuation(SoundCategoriesFlow soundCategoriesFlow, Continuation continuation) {
        super(continuation);
        this.repository = soundCategoriesFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result2 = obj;
        // Only the sign bit changes, so the step number in the low bits survives the re-entry.
        this.state |= Integer.MIN_VALUE;
        return this.repository.emitSoundCategories(null, this);
    }
}
