/*
 * Saved state for resuming loadFeedListBySound after it suspends: fields keep its locals and label
 * tracks where it stopped.
 */
package app.chat;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FirstChatState extends ContinuationImpl {
    public Object L$0;
    public SoundPageParam L$1;
    public Object result;
    public int label;
    public final FeedListBySoundUseCase this$0;

    public FirstChatState(FeedListBySoundUseCase feedListBySoundUseCase, Continuation continuation) {
        super(continuation);
        this.this$0 = feedListBySoundUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells loadFeedListBySound it is resuming with this object;
        // the null arguments are not used on that path.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadFeedListBySound(null, null, this);
    }
}
