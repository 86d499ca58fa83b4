/*
 * On resume, invokeSuspend stores the awaited value in result and re-enters EmojiSearchFlow.search
 * with null arguments and this object, which holds the saved state.
 */
package app.profile.load;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

/* Continuation state of EmojiSearchFlow.search. */
public final class ProfileLoadImageCont extends ContinuationImpl {
    public final EmojiSearchFlow owner;
    public FlowCollector flow;
    public Object result;
    public int label;
    public ProfileLoadImageCont(EmojiSearchFlow owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the top bit is added, so the step survives: label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.owner.search(null, null, this);
    }
}
