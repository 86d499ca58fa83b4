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
 * Every call runs on the injected dispatcher and is wrapped in safeCallApi; a null from
 * safeCallApi becomes BaseResult.Failure(), so callers never see a thrown network error from here.
 */
internal class FeedRepositoryImpl(
    private val dispatcher: CoroutineDispatcher,
    private val feedService: FeedService,
    private val profileService: ProfileService,
    private val hashTagService: HashTagService,
    private val feedMapper: FeedMapper,
    private val profileMapper: ProfileMapper,
) : FeedApi {

    override suspend fun isCanUploadFeed() = withContext(dispatcher) {
        safeCallApi {
            feedService.canUploadFeed()
        }
    }

    /**
     * Despite the list-style name, the response is mapped as a single entity with toFeedEntity,
     * not element by element.
     */
    override suspend fun getFeedListById(feedId: Int) = withContext(dispatcher) {
        safeCallApi {
            feedService.getFeedListById(feedId)
        }?.let {
            BaseResult.Success(feedMapper.toFeedEntity(it))
        } ?: BaseResult.Failure()
    }

    /**
     * feedId and index are passed straight through to the service; no paging state is kept here.
     */
    override suspend fun getFeedListBySound(soundId: String, feedId: Int, index: Int) = withContext(dispatcher) {
        safeCallApi {
            feedService.getFeedListBySoundId(soundId, feedId, index)
        }?.let { list ->
            BaseResult.Success(list.map { feedMapper.toFeedEntity(it) })
        } ?: BaseResult.Failure()
    }

    override suspend fun getFollowList(page: Int) = withContext(dispatcher) {
        safeCallApi {
            feedService.getFollowFeedList(page)
        }?.let { list ->
            BaseResult.Success(list.map { feedMapper.toFeedEntity(it) })
        } ?: BaseResult.Failure()
    }

    override suspend fun getHashtagInfo(hashtagId: Int) = withContext(dispatcher) {
        safeCallApi {
            hashTagService.getHashtagInfo(hashtagId)
        }?.let {
            BaseResult.Success(feedMapper.toHashTag(it))
        } ?: BaseResult.Failure()
    }

    override suspend fun getHashtagInfoByName(hashTagName: String) = withContext(dispatcher) {
        safeCallApi {
            hashTagService.getHashtagInfo(hashTagName)
        }?.let {
            BaseResult.Success(feedMapper.toHashTag(it))
        } ?: BaseResult.Failure()
    }

    override suspend fun getRecentListWithIndex(page: Int) = withContext(dispatcher) {
        val response = safeCallApi {
            feedService.getRecentFeedList(page)
        }
        response?.let { list ->
            BaseResult.Success(list.map { feedMapper.toFeedEntity(it) })
        } ?: BaseResult.Failure()
    }

    override suspend fun getRecommendListWithIndex(index: Int) = withContext(dispatcher) {
        val response = safeCallApi {
            feedService.getRecommendFeedList(index)
        }
        response?.let { list ->
            BaseResult.Success(list.map { feedMapper.toFeedEntity(it) })
        } ?: BaseResult.Failure()
    }

    override suspend fun getSoundInfo(popularId: String, popularIndex: Int) = withContext(dispatcher) {
        safeCallApi {
            hashTagService.getSoundInfo(popularId, popularIndex)
        }?.let {
            BaseResult.Success(feedMapper.toSound(it))
        } ?: BaseResult.Failure()
    }

    override suspend fun getFeedLikedProfiles(feedId: Int, seq: Int) = withContext(dispatcher) {
        val response = safeCallApi {
            feedService.getFeedLikedProfiles(feedId, seq)
        }
        response?.let {
            // An empty list from the service gives Success with an empty list, not Failure.
            BaseResult.Success(list = it.map { profileRes ->
                profileMapper.toEntity(profileRes)
            })
        } ?: BaseResult.Failure()
    }

    override suspend fun getFeedTaggedProfiles(feedId: Int) =
        withContext(dispatcher) {
            val response = safeCallApi {
                feedService.getFeedTaggedProfiles(feedId)
            }
            return@withContext response?.let { it ->
                BaseResult.Success(list = it.map { profileRes ->
                    profileMapper.toEntity(profileRes)
                })
            } ?: BaseResult.Failure()
        }

    override suspend fun getFeedListByHashTagId(hashTagId: Int, seq: Int) =
        withContext(dispatcher) {
            val response = safeCallApi {
                feedService.getFeedListByHashTagId(hashTagId, seq)
            }
            return@withContext response?.let { results ->
                BaseResult.Success(list = results.map {
                    feedMapper.toFeedEntity(it)
                })
            } ?: BaseResult.Failure()
        }

    override suspend fun deleteFeed(feedId: Int): BaseResult<Boolean> =
        withContext(dispatcher) {
            val response = safeCallApi {
                feedService.deleteFeed(feedId)
            }
            // Only the exact body "success" maps to true; any other non-null body still yields
            // Success with data false, not Failure.
            return@withContext response?.let { res -> BaseResult.Success(data = res == "success") }
                ?: BaseResult.Failure()
        }

    override suspend fun postLikeFeed(feedId: Int): BaseResult<Boolean> =
        withContext(dispatcher) {
            val response = safeCallApi {
                feedService.likeFeed(feedId)
            }
            // Unlike deleteFeed and deleteLikeFeed, the body is not inspected: any non-null
            // response counts as a successful like.
            return@withContext response?.let { BaseResult.Success(data = true) }
                ?: BaseResult.Failure()
        }

    override suspend fun deleteLikeFeed(feedId: Int): BaseResult<Boolean> =
        withContext(dispatcher) {
            val response = safeCallApi {
                feedService.deleteLikeFeed(feedId)
            }
            // Same rule as deleteFeed: Success(false) when the body is anything other than
            // "success".
            return@withContext response?.let { res -> BaseResult.Success(data = res == "success") }
                ?: BaseResult.Failure()
        }

    override suspend fun getReplyList(feedId: Int, seq: Int) =
        withContext(dispatcher) {
            return@withContext safeCallApi {
                feedService.getReplyList(
                    feedId, seq
                )
            }?.let { results ->
                BaseResult.Success(list = results.map {
                    feedMapper.toReply(it)
                })
            } ?: BaseResult.Failure()
        }

    override suspend fun postReply(
        feedId: Int,
        replyContent: String,
        replyId: Int?,
    ): BaseResult<Int> {
        return withContext(dispatcher) {
            safeCallApi {
                feedService.createReply(
                    feedId = feedId,
                    replyContent = ReplyRequest(replyContent),
                    replyId = replyId
                )
            }?.let {
                // The Int from createReply is passed through unchanged; a null replyId is
                // forwarded as is to the service.
                BaseResult.Success(it)
            } ?: BaseResult.Failure()
        }
    }

    override suspend fun postLikeReply(replyId: Int) =
        withContext(dispatcher) {
            return@withContext safeCallApi {
                feedService.likeReply(replyId)
            }?.let {
                // Any non-null response is reported as true, mirroring postLikeFeed rather than
                // the string check used when unliking.
                BaseResult.Success(true)
            } ?: BaseResult.Failure()
        }

    override suspend fun deleteLikeReply(replyId: Int) =
        withContext(dispatcher) {
            return@withContext safeCallApi {
                feedService.deleteLikeReply(replyId)
            }?.let { res -> BaseResult.Success(res == "success") }
                ?: BaseResult.Failure()
        }

    override suspend fun sendViewTime(
        feedId: Int,
        contentLength: Int,
        params: String,
    ) = withContext(dispatcher) {
        return@withContext safeCallApi {
            feedService.sendFeedViewTime(
                feedId, contentLength, params
            )
        }?.let {
            // The view-time response is returned unmapped, as the service produced it.
            BaseResult.Success(it)
        } ?: BaseResult.Failure()
    }

}
