/*
 * Feed action that carries the feed entity to download.
 */
package app.feed.action

import io.ixteto.core.data.model.feed.FeedEntity

data class DownloadFeed(val feedEntity: FeedEntity) : FeedAction
