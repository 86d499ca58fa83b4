package io.ixteto.core.request

/**
 * Body of the feed view option setting.
 */
data class FeedViewOptionRequest(val type: String)
