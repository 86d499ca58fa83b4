/*
 * Routes each value collected from a flow to a FeedViewModel update, chosen by the kind fixed at
 * construction, so one class serves five different flows. Kind 0 takes a FollowEntity. Kind 1
 * takes a Pair of a number and a Boolean, and kind 2 a Pair of two numbers. Kind 3 takes a
 * FeedEntity, and any other kind a Number. Every update except kind 0 goes through LazyValues
 * against the view model's feedItems list.
 */
package app.feed.action;

import aa.LazyValues;
import io.ixteto.core.data.model.FollowEntity;
import io.ixteto.core.data.model.feed.FeedEntity;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ActionDispatcher implements FlowCollector {
    /**
     * Chooses the branch in both emit and handlePair and never changes, so a flow that emits the
     * wrong type for this kind throws ClassCastException on each emit.
     */
    public final int kind;
    public final FeedViewModel viewModel;

    public ActionDispatcher(FeedViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    /**
     * Only emit calls this, and only for kinds 1 and 2, so the default branch here is kind 2. Kind
     * 1 reads the second element as a Boolean, and kind 2 reads it as a number. The return is
     * always Unit.
     */
    public final Object handlePair(Pair pair, Continuation continuation) {
        FeedViewModel viewModel = this.viewModel;
        switch (this.kind) {
            case 1:
                LazyValues.applyLikeChange(viewModel, viewModel.feedItems, ((Number) pair.getFirst()).intValue(), (Boolean) pair.getSecond());
                break;
            default:
                LazyValues.applyPairChange(viewModel, viewModel.feedItems, ((Number) pair.getFirst()).intValue(), ((Number) pair.getSecond()).intValue());
                break;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (kind) {
            case 0:
                FollowEntity followEntity = (FollowEntity) value;
                // Kind 0 is the only branch that may suspend. Passing COROUTINE_SUSPENDED back
                // makes the flow wait until handleFollowEntity resumes before it sends the next
                // value.
                Object result = viewModel.handleFollowEntity(followEntity, continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            case 1:
            case 2:
                handlePair((Pair) value, continuation);
                break;
            case 3:
                FeedEntity feedEntity = (FeedEntity) value;
                LazyValues.applyFeedEntity(viewModel, viewModel.feedItems, feedEntity);
                break;
            default:
                int feedId = ((Number) value).intValue();
                LazyValues.findFeedById(viewModel, viewModel.feedItems, feedId);
                break;
        }
        return Unit.INSTANCE;
    }
}
