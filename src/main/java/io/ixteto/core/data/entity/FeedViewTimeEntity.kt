/*
 * Mutable record holding a feed id, a view time and a profile, all Int.
 */
package io.ixteto.core.data.entity

data class FeedViewTimeEntity(
    var feedId: Int,
    var viewTime: Int,
    var profile: Int
)
