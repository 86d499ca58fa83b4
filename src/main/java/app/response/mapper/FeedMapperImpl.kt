/*
 * Converts raw response wrappers into domain models and feed entities while keeping each
 * response's header unchanged. Each method builds a new BaseResponse from the incoming header and
 * a converted body. A null body stays null in every method except the hashtag mapping, which hands
 * the body to HashtagMapper as it is. Candidate and feed-entity conversions take the Android
 * context, and feed entities also take the profile feed filter read from the auth repository.
 */
package app.response.mapper

import android.content.Context
import app.prefs2.AuthLocalRepo
import app.prefs2.AuthLocalRepoImpl
import app.inbox2.Reply
import io.ixteto.core.data.model.BaseResponse
import io.ixteto.core.data.model.Candidate
import io.ixteto.core.data.model.Feed
import io.ixteto.core.data.model.HashTag
import io.ixteto.core.data.model.Sound
import io.ixteto.core.data.model.feed.FeedEntity
import io.ixteto.core.data.model.response.CandidateResponse
import io.ixteto.core.data.model.response.FeedResponse
import io.ixteto.core.data.model.response.HashtagResponse
import io.ixteto.core.data.model.response.ReplyResponse
import io.ixteto.core.data.model.response.SoundResponse
import io.ixteto.data.repo.remote.response.toCandidate
import io.ixteto.data.repo.remote.response.toFeed
import io.ixteto.data.repo.remote.response.toFeedEntity
import io.ixteto.data.repo.remote.response.HashtagMapper
import io.ixteto.data.repo.remote.response.ReplyMapper
import io.ixteto.data.repo.remote.response.toSound
import java.io.IOException

/**
 * 响应数据映射实现类
 */
class FeedMapperImpl(
    private val context: Context,
    private val authLocalRepo: AuthLocalRepo,
) : FeedMapper {

    override fun candidateResponseToCandidate(response: BaseResponse<CandidateResponse>): BaseResponse<Candidate> =
        BaseResponse(response.header, response.body?.toCandidate(context))

    /**
     * An empty list maps to an empty list, and a null body stays null rather than becoming an
     * empty list.
     */
    override fun candidatesResponseToCandidates(response: BaseResponse<List<CandidateResponse>>): BaseResponse<List<Candidate>> =
        BaseResponse(response.header, response.body?.map { it.toCandidate(context) })

    /**
     * The filter is read at mapping time. The cast requires the injected AuthLocalRepo to be an
     * AuthLocalRepoImpl.
     */
    override fun feedResponseToEntity(response: BaseResponse<io.ixteto.core.data.model.response.FeedResponse>): BaseResponse<io.ixteto.core.data.model.feed.FeedEntity> =
        BaseResponse(
            response.header,
            response.body?.toFeedEntity(
                context, (authLocalRepo as AuthLocalRepoImpl).getProfileFeedFilter()
            )
        )

    @Throws(IOException::class)
    override fun feedResponseToModel(response: BaseResponse<io.ixteto.core.data.model.response.FeedResponse>): BaseResponse<Feed> =
        BaseResponse(response.header, response.body?.toFeed())

    override fun feedsResponseToEntities(response: BaseResponse<List<io.ixteto.core.data.model.response.FeedResponse>>): BaseResponse<List<io.ixteto.core.data.model.feed.FeedEntity>> =
        BaseResponse(response.header, response.body?.map {
            // getProfileFeedFilter is called once per element, so each entity gets the value read
            // during its own conversion. An empty list reads no filter at all.
            it.toFeedEntity(
                context,
                (authLocalRepo as AuthLocalRepoImpl).getProfileFeedFilter()
            )
        })

    /**
     * Unlike the other methods, the body reaches HashtagMapper.toModel without a null check, so
     * HashtagMapper decides what a null body becomes.
     */
    @Throws(IOException::class)
    override fun hashtagResponseToModel(response: BaseResponse<HashtagResponse>): BaseResponse<HashTag> =
        BaseResponse(response.header, HashtagMapper.toModel(response.body))


    /**
     * 获取评论数据映射
     */
    override fun replyResponseToModel(response: BaseResponse<List<ReplyResponse>>): BaseResponse<List<Reply>> {
        // map keeps the order, so the reply list lines up index by index with the response list.
        return BaseResponse(response.header, response.body?.map { reply ->
            ReplyMapper.toReply(reply)
        })
    }

    @Throws(IOException::class)
    override fun soundResponseToModel(response: BaseResponse<SoundResponse>): BaseResponse<Sound> =
        BaseResponse(response.header, response.body?.toSound())
}
