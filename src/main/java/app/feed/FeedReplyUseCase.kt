/*
 * Posts a reply to a feed through the repository and, only when the post succeeds, hands a
 * SocialEvent built from the stored profile id and the new reply's id to Publisher.publish.
 * postReply2 just delegates to invoke, and getReplyList passes the repository's reply list through
 * with a cast.
 */
package app.feed

import app.analytics3.SocialEvent
import app.prefs2.AuthLocalRepo

import app.inbox2.Reply
import app.usecase.Publisher

import io.ixteto.core.data.model.BaseResult
import io.ixteto.data.repo.feed.FeedApi

class FeedReplyUseCase(
    val feedRepo: FeedApi,
    private val authLocalRepo: AuthLocalRepo
) : FeedUseCase {

    suspend operator fun invoke(
        feedId: Int,
        content: String,
        parentId: Int?,
        otherProfileId: Int,
    ): BaseResult<Int> =
        feedRepo.postReply(feedId, content, parentId).also { result ->
            if (result is BaseResult.Success) with(authLocalRepo) {
                // Only a Success result reaches here; result.data is the new reply's id, and the
                // fifth argument is 4 for a top-level reply (parentId null) and 12 for a reply to
                // another reply.
                Publisher.publish(
                    SocialEvent(
                        cachingProfileId,
                        otherProfileId,
                        feedId,
                        result.data,
                        if (parentId == null) 4 else 12,
                        0
                    )
                )
            }
        }

    /** The local profile store, under the name the reply screen reads it. */
    val caching: AuthLocalRepo get() = authLocalRepo

    @Suppress("UNCHECKED_CAST")
    override suspend fun getReplyList(feedId: Int, page: Int): BaseResult<List<Reply>> =
        feedRepo.getReplyList(feedId, page) as BaseResult<List<Reply>>

    override suspend fun postReply2(feedId: Int, content: String, parentId: Int?, otherProfileId: Int): BaseResult<Int> =
        invoke(feedId, content, parentId, otherProfileId)
}
