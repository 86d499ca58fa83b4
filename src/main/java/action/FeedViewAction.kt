package action

import app.feed.action.SendFeedViewTime
import io.ixteto.core.data.model.feed.FeedEntity

/** The view-time report of a feed item: how long it played, from which source and screen. */
fun FeedViewAction(feedEntity: FeedEntity, elapsedTime: Int, lastVideoSource: String, screenViewMode: String) =
    SendFeedViewTime(feedEntity, elapsedTime, lastVideoSource, screenViewMode)
