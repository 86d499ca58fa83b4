/*
 * Holds the state of a suspended HashTagFeedFlow.execute call. On resumption, invokeSuspend stores
 * the outcome and calls execute again with this object as the continuation.
 */
package app.paging;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HashTagPageContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public kotlinx.coroutines.flow.FlowCollector collector;
    public final HashTagFeedFlow owner;

    public HashTagPageContinuation(HashTagFeedFlow owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // flags the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // The first two arguments are null; the resumed call takes its state from this object's
        // result, label and collector fields.
        return this.owner.execute(null, null, this);
    }
}
