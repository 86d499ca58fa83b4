/*
 * Continuation frame for FeedViewModel.deleteFollow. It keeps the resumed value in result and the
 * current step in label. On resumption it re-enters deleteFollow with itself as the continuation,
 * so that call picks up from the saved state.
 */
package app.feed.action;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    /**
     * Holds state that deleteFollow saves here so it is still there after a suspension.
     */
    public FeedViewModel viewModel;
    public Object result;
    public int label;
    public final FeedViewModel owner;

    public LoadContinuation(FeedViewModel owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Flag the state machine as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return FeedViewModel.deleteFollow(owner, 0, false, this);
    }
}
