/*
 * Asks the feed repository whether an upload is allowed and emits that result unchanged as the
 * flow's single value.
 */
package app.feed

import app.usecase.Publisher
import io.ixteto.core.data.model.BaseResult
import io.ixteto.data.repo.feed.FeedApi
import kotlinx.coroutines.flow.FlowCollector

class CanUploadFeedFlow(
    private val feedRepo: FeedApi
) : Publisher<Unit, BaseResult<Boolean>>() {

    override suspend operator fun FlowCollector<BaseResult<Boolean>>.invoke(params: Unit) {
        val result = feedRepo.isCanUploadFeed()
        emit(result)
    }
}
