/*
 * Holds one reply as a list item: its author, content and like state, its child replies, flags
 * that drive expansion and a one-time slide-in animation, and a posting status that starts as
 * POSTED.
 */
package app.reply.adapter

import recycler.ListItem
import io.ixteto.core.data.model.Profile
import app.reply.adapter.ReplyAdapter
import app.inbox2.ReplyMapper

data class ReplyData(
    override var id: String = "",
    val parentId: Int = 0,
    val feedId: Int = 0,
    val content: String = "",
    var likeCount: Int = 0,
    var isLike: Boolean = false,
    val writtenDateTime: String = ReplyMapper.getTime(),
    val profile: Profile = Profile(),
    val childReplyList: List<ReplyData> = emptyList(),
    var parentProfile: Profile = Profile(),
    var showReply: Boolean = false,
    var isChildReply: Boolean = false,
    var startaAnimation: Boolean = false,
    var status: ReplyAdapter.ReplyStatus = ReplyAdapter.ReplyStatus.POSTED
) : ListItem
