/*
 * Exposes the FeedApi calls for feeds, likes, replies, hashtags, sounds and view time, and each
 * one switches onto the injected dispatcher with withContext before delegating. Some calls go to a
 * function named after the operation. The rest build a one-shot helper object from this repository
 * and their arguments, then invoke it with a trailing pair of parentheses. The services and
 * mappers are internal rather than private, so same-module code holding the repository can reach
 * them. The class keeps nothing but constructor values, so calls need no particular order.
 */
package io.ixteto.data.repo.feed

import app.response.mapper.FeedMapper
import app.feed.mapper.ProfileMapper
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.HashTag
import io.ixteto.core.data.model.Profile
import io.ixteto.core.data.model.Sound
import io.ixteto.core.data.model.feed.FeedEntity
import io.ixteto.core.data.model.response.SendFeedViewTimeResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.api.FeedService
import app.api.HashTagService
import app.api.ProfileService

/**
 * Every call runs on the injected dispatcher through its own request function, which turns any
 * thrown network error into BaseResult.Failure, so callers never see one from here.
 */
class FeedRepositoryImpl(
    private val dispatcher: CoroutineDispatcher,
    internal val feedService: FeedService,
    internal val profileService: ProfileService,
    internal val hashTagService: HashTagService,
    internal val feedMapper: FeedMapper,
    internal val profileMapper: ProfileMapper,
) : FeedApi {

    /**
     * withContext returns whatever its block returns, so each override without an explicit type
     * takes its result type from the delegate it calls.
     */
    override suspend fun isCanUploadFeed() = withContext(dispatcher) {
        CanUploadFeedSuspend()
    }

    override suspend fun getFeedListById(feedId: Int) = withContext(dispatcher) {
        getFeedSuspend(feedId)
    }

    override suspend fun getFeedListBySound(soundType: String, soundId: Int, pageNo: Int) = withContext(dispatcher) {
        getFeedsBySoundSuspend(soundType, soundId, pageNo)
    }

    override suspend fun getFollowList(page: Int) = withContext(dispatcher) {
        getFollowFeedsSuspend(page)
    }

    override suspend fun getHashtagInfo(hashtagId: Int) = withContext(dispatcher) {
        getHashTagFeedSuspend(hashtagId)
    }

    override suspend fun getHashtagInfoByName(hashTagName: String) = withContext(dispatcher) {
        // Inside the withContext block, this refers to the CoroutineScope, so the repository is
        // passed as this@FeedRepositoryImpl. The second () calls the helper's invoke operator, and
        // each call builds a fresh helper.
        FetchHashTagInfo(this@FeedRepositoryImpl, hashTagName)()
    }

    override suspend fun getRecentListWithIndex(page: Int) = withContext(dispatcher) {
        FetchRecentFeeds(this@FeedRepositoryImpl, page)()
    }

    override suspend fun getRecommendListWithIndex(index: Int) = withContext(dispatcher) {
        FetchRecommendFeeds(this@FeedRepositoryImpl, index)()
    }

    override suspend fun getSoundInfo(soundType: String, soundId: Int) = withContext(dispatcher) {
        FetchSoundInfo(this@FeedRepositoryImpl, soundType, soundId)()
    }

    override suspend fun getFeedLikedProfiles(feedId: Int, seq: Int) = withContext(dispatcher) {
        GetFeedLikedProfilesContinuation(this@FeedRepositoryImpl, feedId, seq)()
    }

    override suspend fun getFeedTaggedProfiles(feedId: Int) = withContext(dispatcher) {
        getFeedProfilesSuspend(feedId)
    }

    override suspend fun getFeedListByHashTagId(hashTagId: Int, seq: Int) = withContext(dispatcher) {
        GetFeedListByHashTagIdContinuation(this@FeedRepositoryImpl, hashTagId, seq)()
    }

    /**
     * An explicit BaseResult<Boolean> here, unlike most overrides, makes compilation fail if the
     * helper's result type ever differs.
     */
    override suspend fun deleteFeed(feedId: Int): BaseResult<Boolean> = withContext(dispatcher) {
        DeleteFeedContinuation(this@FeedRepositoryImpl, feedId)()
    }

    override suspend fun postLikeFeed(feedId: Int): BaseResult<Boolean> = withContext(dispatcher) {
        LikeFeedSuspend(feedId)
    }

    override suspend fun deleteLikeFeed(feedId: Int): BaseResult<Boolean> = withContext(dispatcher) {
        DeleteLikeFeedContinuation(this@FeedRepositoryImpl, feedId)()
    }

    override suspend fun getReplyList(feedId: Int, seq: Int) = withContext(dispatcher) {
        FetchReplies(this@FeedRepositoryImpl, feedId, seq)()
    }

    /**
     * replyId is nullable and is forwarded unchanged, and the result is fixed as BaseResult<Int>.
     */
    override suspend fun postReply(
        feedId: Int,
        replyContent: String,
        replyId: Int?,
    ): BaseResult<Int> = withContext(dispatcher) {
        CreateReplySuspend(feedId, replyContent, replyId)
    }

    override suspend fun postLikeReply(replyId: Int) = withContext(dispatcher) {
        LikeReplySuspend(replyId)
    }

    override suspend fun deleteLikeReply(replyId: Int) = withContext(dispatcher) {
        DeleteLikeReplyContinuation(this@FeedRepositoryImpl, replyId)()
    }

    /**
     * viewTime and feedViewTabType are passed on as given, with no range or value check here.
     */
    override suspend fun sendViewTime(
        feedId: Int,
        viewTime: Int,
        feedViewTabType: String,
    ) = withContext(dispatcher) {
        SendFeedViewTimeSuspend(feedId, viewTime, feedViewTabType)
    }

}
