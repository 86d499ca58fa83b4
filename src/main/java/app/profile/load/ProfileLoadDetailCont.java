/*
 * Keeps a suspended CreateStickerFlow.create call's collector and step; invokeSuspend saves the
 * awaited value and calls create again with null arguments and this object.
 */
package app.profile.load;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

/* Continuation state of CreateStickerFlow.create. */
public final class ProfileLoadDetailCont extends ContinuationImpl {
    public final CreateStickerFlow owner;
    public FlowCollector flow;
    public Object result;
    public int label;
    public ProfileLoadDetailCont(CreateStickerFlow owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the step in the low bits: label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.owner.create(null, null, this);
    }
}
