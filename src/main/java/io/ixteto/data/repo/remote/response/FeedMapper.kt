/*
 * Converts feed responses into two models, Feed and FeedEntity. toFeed and toFeeds never return
 * null: a null response becomes a default Feed and a null list becomes an empty list.
 * getFeedSensitiveLocal decides from a sensitivity flag and a profile's filter string whether a
 * feed counts as sensitive.
 */
package io.ixteto.data.repo.remote.response

import android.content.Context
import com.bumptech.glide.NavigationHelpers
import extensions.orFalse
import io.ixteto.core.data.model.Feed
import io.ixteto.core.data.model.Profile
import io.ixteto.core.data.model.feed.FeedEntity
import io.ixteto.core.data.model.response.FeedResponse
import io.ixteto.core.data.model.response.toEntity
import io.ixteto.core.data.model.response.toProfile
import extensions.orZero

/**
 * Unlike most fields, content, type, uploadStatus, videoUrl and viewType pass through as they are
 * and may be null. A missing profile becomes a default Profile, missing hashtags become an empty
 * list, and reviewType is always empty.
 */
fun FeedResponse?.toFeed() =
    this?.let { response ->
        Feed(
            id = response.id.orZero(),
            content = response.content,
            isAllowReply = response.isAllowReply.orFalse(),
            isAllowSave = response.isAllowSave.orFalse(),
            isLike = response.isLike.orFalse(),
            likeCount = response.likeCount.orZero(),
            profile = response.profileResponse?.toProfile() ?: Profile(),
            readCount = response.readCount.orZero(),
            replyCount = response.replyCount.orZero(),
            smallThumbnailUrl = response.smallThumbnailUrl.orEmpty(),
            sound = response.soundResponse?.toSound(),
            thumbnailHeight = response.thumbnailHeight.orZero(),
            thumbnailUrl = response.thumbnailUrl.orEmpty(),
            thumbnailWidth = response.thumbnailWidth.orZero(),
            type = response.type,
            uploadStatus = response.uploadStatus,
            videoRunningTime = response.videoRunningTime.orZero(),
            videoUrl = response.videoUrl,
            viewType = response.viewType,
            hashTagList = response.hashtagResponseList?.map { HashtagMapper.toHashTag(it) }
                ?: listOf(),
            taldeRioCount = response.taldeRioCount.orZero(),
            registerDateTime = response.registerDateTime.orEmpty(),
            celPickVoteDate = response.celPickVote?.voteDay.orEmpty(),
            reviewType = ""
        )
    } ?: Feed()

/**
 * isUploading is true only when uploadStatus is exactly "ING"; any other value, or a null
 * response, gives false. Content is resolved through NavigationHelpers.feedContent with the
 * context.
 */
fun FeedResponse?.toFeedEntity(context: Context, profileFeedFilter: String) =
    FeedEntity(
        id = this?.id.orZero(),
        viewType = this?.viewType.orEmpty(),
        content = NavigationHelpers.feedContent(this?.content, context),
        thumbnailUrl = this?.thumbnailUrl.orEmpty(),
        smallThumbnailUrl = this?.smallThumbnailUrl.orEmpty(),
        videoUrl = this?.videoUrl.orEmpty(),
        videoRunningTime = this?.videoRunningTime.orZero(),
        readCount = this?.readCount.orZero(),
        likeCount = this?.likeCount.orZero(),
        replyCount = this?.replyCount.orZero(),
        taldeRioCount = this?.taldeRioCount.orZero(),
        isAllowReply = this?.isAllowReply.orFalse(),
        isAllowSave = this?.isAllowSave.orFalse(),
        isLike = this?.isLike.orFalse(),
        isUploading = this?.uploadStatus == "ING",
        registerDateTime = this?.registerDateTime.orEmpty(),
        sound = this?.soundResponse.toEntity(),
        profile = this?.profileResponse.toEntity(),
        hashTagList = HashtagMapper.toEntities(this?.hashtagResponseList),
        celPickVoteDate = this?.celPickVote?.voteDay.orEmpty(),
    )

/**
 * Each element goes through toFeed, so the result has the same size and order as the input.
 */
fun List<FeedResponse>?.toFeeds() = this?.map { it.toFeed() } ?: listOf()

/**
 * Returns true only when
 * - this Feed is sensitive
 * - and the Profile's feed filter is ASK or HIDE
 */
fun getFeedSensitiveLocal(feedIsSensitive: Boolean, profileFeedFilter: String) =
    if (feedIsSensitive) {
        // The match is case-sensitive: for a sensitive feed, "ASK" or "HIDE" gives true, and any
        // other string, lowercase forms included, gives false.
        profileFeedFilter == "ASK" || profileFeedFilter == "HIDE"
    } else {
        false
    }
