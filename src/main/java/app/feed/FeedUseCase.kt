package app.feed

import app.inbox2.Reply
import io.ixteto.core.data.model.BaseResult

/**
 * The replies of a feed as the reply screen uses them: one page of a feed's replies, and posting a
 * reply (or a reply to a reply, with [parentId]) on behalf of the current profile.
 */
interface FeedUseCase {
    suspend fun getReplyList(feedId: Int, page: Int): BaseResult<List<Reply>>

    suspend fun postReply2(feedId: Int, content: String, parentId: Int?, otherProfileId: Int): BaseResult<Int>
}
