/*
 * Feed action carrying the feed to share and the page it came from.
 */
package app.feed.action

import io.ixteto.core.data.model.feed.FeedEntity

data class ShareFeed(val feedEntity: FeedEntity, val page: String) : FeedAction
