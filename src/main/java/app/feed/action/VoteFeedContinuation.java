/*
 * Suspend lambda that FeedResultHandler runs on the IO dispatcher after a successful result. It
 * takes the String carried by the Success and sends it as a ShowShareUrl effect through the view
 * model, together with the feed entity's id, its profile's id and a source tag.
 */
package app.feed.action;

import io.ixteto.core.data.model.BaseResult;
import io.ixteto.core.data.model.feed.FeedEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

public final class VoteFeedContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Expected to be a Success whose data is a String; other shapes fail the casts in
     * invokeSuspend.
     */
    public final BaseResult result;
    public final FeedViewModel feedRepository;
    public final FeedEntity feedEntity;

    public VoteFeedContinuation(final BaseResult result, final Continuation completion, final FeedViewModel feedRepository, final FeedEntity feedEntity) {
        super(2, completion);
        this.result = result;
        this.feedRepository = feedRepository;
        this.feedEntity = feedEntity;
    }

    @Override
    public final Continuation create(final Object value, final Continuation completion) {
        // Copies result, view model and entity into the new instance bound to the given
        // completion.
        return new VoteFeedContinuation(this.result, completion, feedRepository, feedEntity);
    }

    @Override
    public final Object invoke(final Object scope, final Object continuation) {
        return ((VoteFeedContinuation) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        final String data = (String) ((BaseResult.Success) this.result).getData();
        final FeedEntity feedEntity = this.feedEntity;
        // The source tag depends on the entity: vote mode gives "pick_feed", otherwise "feed". For
        // example, with isVoteMode() true the effect is ShowShareUrl(data, entity id, profile id,
        // "pick_feed").
        this.feedRepository.sendEffect(new ShowShareUrl(data, feedEntity.getId(), feedEntity.getProfile().getId(), feedEntity.isVoteMode() ? "pick_feed" : "feed"));
        return Unit.INSTANCE;
    }
}
