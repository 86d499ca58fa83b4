/*
 * Turns a feed id into a shareable short link: a feed URL and a session key are built from the id,
 * passed through ShortLinkBuilder, and the result is emitted once.
 */
package app.profile.follow

import io.ixteto.core.data.model.BaseResult
import kotlinx.coroutines.flow.FlowCollector
import link.ShortLinkBuilder
import usecase.FlowUseCase

class GetFeedUrlUseCase : FlowUseCase<String, BaseResult<String?>>() {
    override suspend fun execute(
        collector: FlowCollector<BaseResult<String?>>,
        feedId: String
    ) {
        // The feed id is appended as the feed query value without any encoding.
        val url = "https://links.example/EYq2?feed=$feedId"
        // For feedId "42" the session key becomes "feed_42".
        val session = "feed_$feedId"
        val dynamicLink = ShortLinkBuilder.buildLink(
            url,
            session
        )
        val shortLink = ShortLinkBuilder.createShortLink(dynamicLink)
        // Success is emitted even if the short link is null, and nothing here catches builder
        // exceptions.
        collector.emit(BaseResult.Success(shortLink))
    }
}
