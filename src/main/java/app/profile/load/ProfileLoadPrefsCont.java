/*
 * When the awaited step finishes, invokeSuspend saves its value and re-enters
 * StickerSearchFlow.search with null arguments and this object, whose fields carry the saved
 * state.
 */
package app.profile.load;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

/* Continuation state of StickerSearchFlow.search. */
public final class ProfileLoadPrefsCont extends ContinuationImpl {
    public final StickerSearchFlow owner;
    public FlowCollector flow;
    public Object result;
    public int label;
    public ProfileLoadPrefsCont(StickerSearchFlow owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit while keeping the step in the low bits: label 3 becomes -2147483645.
        this.label |= Integer.MIN_VALUE;
        return this.owner.search(null, null, this);
    }
}
