/*
 * Declares the conversions from the API's response envelopes to the app's models. Each method
 * takes a BaseResponse around a response type and returns a BaseResponse around the matching
 * model, for single items and lists alike. No logic lives here: callers depend on the interface
 * and get the conversion from whatever implements it.
 */
package app.response.mapper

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

/**
 * Converts the API's response envelopes to models, keeping each header; FeedMapperImpl implements
 * it.
 */
interface FeedMapper {
    fun candidateResponseToCandidate(response: BaseResponse<CandidateResponse>): BaseResponse<Candidate>

    fun candidatesResponseToCandidates(response: BaseResponse<List<CandidateResponse>>): BaseResponse<List<Candidate>>

    /**
     * FeedResponse converts two ways: to a FeedEntity here, and to a Feed model in
     * feedResponseToModel.
     */
    fun feedResponseToEntity(response: BaseResponse<FeedResponse>): BaseResponse<FeedEntity>

    fun feedResponseToModel(response: BaseResponse<FeedResponse>): BaseResponse<Feed>

    fun feedsResponseToEntities(response: BaseResponse<List<FeedResponse>>): BaseResponse<List<FeedEntity>>

    fun hashtagResponseToModel(response: BaseResponse<HashtagResponse>): BaseResponse<HashTag>

    fun replyResponseToModel(response: BaseResponse<List<ReplyResponse>>): BaseResponse<List<Reply>>

    fun soundResponseToModel(response: BaseResponse<SoundResponse>): BaseResponse<Sound>
}
