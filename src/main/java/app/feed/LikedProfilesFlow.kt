package app.feed

import app.prefs2.AuthLocalRepo
import app.usecase.Publisher
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.Profile
import io.ixteto.data.repo.feed.FeedApi
import kotlinx.coroutines.flow.FlowCollector

class LikedProfilesFlow(
    private val feedRepo: FeedApi,
    private val authLocalRepo: AuthLocalRepo
): Publisher<LikedProfilesParams, BaseResult<List<Profile>>>() {

    override suspend operator fun FlowCollector<BaseResult<List<Profile>>>.invoke(
        params: LikedProfilesParams
    ): Unit = with(authLocalRepo) {
        val result = feedRepo.getFeedLikedProfiles(
            params.feedId,
            params.page
        )
        // Failures are emitted as they are, without filtering.
        if (result !is BaseResult.Success) return@with emit(result)

        // The current profile is removed from the list so it can be appended at the end in vote
        // mode.
        val data = result.data
            .filter { it.id != cachingProfileId }

        // When the current profile liked the feed, it is added back at the end of the first page;
        // if it is not cached, the page goes out without it.
        if (params.page == 1 && params.isFavorite) {
            cachingMyProfile?.run {
                emit(BaseResult.Success(data + listOf(this)))
            } ?: emit(BaseResult.Success(data))
        } else {
            emit(BaseResult.Success(data))
        }
    }
}
