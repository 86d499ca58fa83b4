/*
 * Records how long the stored profile watched a feed by publishing an analytics event, checking a
 * local cache of view times, storing the new time and then sending it to the server. The local row
 * is written before the network call and rolled back if that call does not succeed, so the cache
 * moves forward only when a send succeeds. The local profile id comes from the AuthLocalRepo
 * receiver, and the ids, times and tab type come from the Params receiver.
 */
package app.feed

import app.analytics3.FeedViewEvent
import app.analytics3.SocialEvent
import app.prefs2.AuthLocalRepo
import dao.FeedViewTimeDao
import app.usecase.Publisher
import io.ixteto.core.data.entity.FeedViewTimeEntity
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResult
import io.ixteto.data.repo.feed.FeedApi
import kotlinx.coroutines.flow.FlowCollector

class FeedViewTimeUseCase(
    private val feedRepo: FeedApi,
    private val authLocalRepo: AuthLocalRepo,
    private val dao: FeedViewTimeDao
) : Publisher<Params, BaseResult<*>>() {

    override suspend fun FlowCollector<BaseResult<*>>.invoke(params: Params): Unit = with(authLocalRepo) {
        with(params) {
            // Vote mode publishes a SocialEvent, while the normal path builds a FeedViewEvent
            // named feed_view that carries the ids and times as its params.
            if (isVoteMode) {
                Publisher.publish(
                    SocialEvent(
                        cachingProfileId,
                        otherProfileId,
                        feedId,
                        viewTime,
                        feedTime
                    )
                )
            } else {
                val event = FeedViewEvent(arrayOf(0), "feed_view")
                event.params = mapOf(
                    "profile_id" to cachingProfileId,
                    "other_profile_id" to otherProfileId,
                    "feed_id" to feedId,
                    "view_time" to viewTime,
                    "feed_time" to feedTime
                )
                Publisher.publish(event)
            }

            // The cached row is keyed by the feed and by the stored profile as watcher.
            val cached = dao.getFeedViewTime(
                feedId = feedId,
                watcherId = cachingProfileId
            )
            // a view time not longer than the stored one is rejected
            if (cached != null && viewTime <= cached.viewTime) {
                // For example, with 30 stored, a viewTime of 25 or 30 ends here with a Failure
                // before any insert or network call, while a viewTime of 40 goes on.
                return@invoke emit(BaseResult.Failure<Any>(ResponseException.from(Throwable())))
            }

            dao.insert(
                FeedViewTimeEntity(
                    feedId = feedId,
                    viewTime = viewTime,
                    profile = cachingProfileId
                )
            )

            val sendResult = feedRepo.sendViewTime(
                feedId,
                viewTime,
                feedViewTabType
            )

            // On failure the row is removed so the same view time can be retried. Any earlier
            // stored value is put back instead.
            if (sendResult !is BaseResult.Success) {
                if (cached != null) {
                    dao.insert(cached)
                } else {
                    dao.deleteFeedViewTime(
                        feedId = feedId,
                        watcherId = cachingProfileId
                    )
                }
            }

            // The server's result is emitted as it is, whether success or failure, after any local
            // rollback.
            emit(sendResult)
        }
    }
}
