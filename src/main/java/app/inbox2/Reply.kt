/*
 * Models one reply with its likes, author profile and nested child replies; each new instance
 * defaults writtenDateTime to the current UTC time.
 */
package app.inbox2

import io.ixteto.core.data.model.Profile

data class Reply(
    var id: Int = 0,
    var parentId: Int = 0,
    val feedId: Int = 0,
    val content: String = "",
    var likeCount: Int = 0,
    var isLike: Boolean = false,
    var writtenDateTime: String = getTime(),
    var profile: Profile = Profile(),
    val childReplyList: List<Reply> = emptyList()
)
