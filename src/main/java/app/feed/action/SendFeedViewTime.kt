/*
 * Feed action reporting how long a feed was viewed, on which page and tab.
 */
package app.feed.action

import io.ixteto.core.data.model.feed.FeedEntity

data class SendFeedViewTime(
  val feed: FeedEntity,
  val viewTime: Int,
  val page: String,
  val viewTabType: String
) : FeedAction
