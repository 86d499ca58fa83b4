/*
 * Holds CreateRemoteStickerFlow.create's collector and resume step; when the awaited call
 * finishes, invokeSuspend records its value and calls create again with null arguments and this
 * object.
 */
package app.profile.load;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

/* Continuation state of CreateRemoteStickerFlow.create. */
public final class ProfileLoadListCont extends ContinuationImpl {
    public final CreateRemoteStickerFlow owner;
    public FlowCollector flow;
    public Object result;
    public int label;
    public ProfileLoadListCont(CreateRemoteStickerFlow owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Adds the sign bit but leaves the step bits alone, so label 1 turns into -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.owner.create(null, null, this);
    }
}
