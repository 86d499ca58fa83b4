/*
 * Collects the result of a request about one feed entity. A Failure's ResponseException goes to
 * feedRepository.handleError. A Success is handed, with feedRepositoryB and the entity, to a
 * VoteFeedContinuation run on the IO dispatcher through withContext. SuccessNoData finishes with
 * Unit and no further action.
 */
package app.feed.action;

import kotlinx.coroutines.BuildersKt;
import io.ixteto.core.data.exception.ResponseException;
import io.ixteto.core.data.model.BaseResult;
import io.ixteto.core.data.model.feed.FeedEntity;
import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FeedResultHandler implements FlowCollector {
    /**
     * Receives handleError calls on failure.
     */
    public final FeedViewModel feedRepository;
    /**
     * Passed to the success continuation, which sends the share effect through it.
     */
    public final FeedViewModel feedRepositoryB;
    /**
     * Feed item whose ids and vote mode shape the effect built on success.
     */
    public final FeedEntity feedEntity;

    public FeedResultHandler(final FeedViewModel feedRepository, final FeedViewModel feedRepositoryB, final FeedEntity feedEntity) {
        this.feedRepository = feedRepository;
        this.feedRepositoryB = feedRepositoryB;
        this.feedEntity = feedEntity;
    }

    @Override
    public final Object emit(final Object value, final Continuation continuation) {
        final BaseResult result = (BaseResult)value;
        if (result instanceof BaseResult.Failure) {
            final ResponseException exception = ((BaseResult.Failure)result).getException();
            this.feedRepository.handleError(exception);
        }else{
            if (result instanceof BaseResult.Success) {
                final Object r = BuildersKt.withContext(Dispatchers.getIO(), new VoteFeedContinuation(result, null, feedRepositoryB, feedEntity), continuation);
                // If the dispatcher switch suspends, the marker goes back to the flow so it waits
                // for the continuation before the next value.
                if (r == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return r;
                }
            } else if (result instanceof BaseResult.SuccessNoData) {

            }
        }
        return Unit.INSTANCE;
    }
}
