/*
 * Fetches the profiles tagged in the feed whose id is given as the flow parameter and emits the
 * repository's result unchanged, once.
 */
package app.feed

import app.usecase.Publisher
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.Profile
import io.ixteto.data.repo.feed.FeedApi
import kotlinx.coroutines.flow.FlowCollector

class TaggedProfilesFlow(
    private val feedRepo: FeedApi
): Publisher<Int, BaseResult<List<Profile>>>() {

    override suspend operator fun FlowCollector<BaseResult<List<Profile>>>.invoke(feedId: Int) {
        val result = feedRepo.getFeedTaggedProfiles(feedId)
        emit(result)
    }
}
