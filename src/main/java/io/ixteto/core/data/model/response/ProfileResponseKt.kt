/*
 * Converts a possibly null ProfileResponse into the app's ProfileEntity and Profile models. Absent
 * strings become "", and other nulls go through orZero or orFalse. toProfile flattens the link
 * list through toLinkUrls. The two mappers differ on one default: a missing isPublic becomes true
 * in toEntity but goes through orFalse() in toProfile.
 */
@file:JvmName("ProfileResponseKt")

package io.ixteto.core.data.model.response

import extensions.orFalse
import io.ixteto.core.data.model.Profile
import io.ixteto.core.data.model.feed.ProfileEntity
import extensions.orZero

// Null list entries and entries without a link are skipped.
fun List<LinkUrlResponse>?.toLinkUrls(): List<String> =
    this?.filterNotNull()?.mapNotNull { it.linkUrl } ?: emptyList()

/**
 * A null receiver still builds an entity: each field takes its fallback, so nickname, thumbnailUrl
 * and type come out empty.
 */
fun ProfileResponse?.toEntity(): ProfileEntity {
    return ProfileEntity(
        id = this?.id.orZero(),
        isFollowing = this?.isFollowing.orFalse(),
        isFollowingRequest = this?.isFollowingRequest.orFalse(),
        nickname = this?.nickname ?: "",
        thumbnailUrl = this?.thumbnailUrl ?: "",
        type = this?.type ?: "",
        isPublic = this?.isPublic ?: true
    )
}

/**
 * Unlike toEntity, a null receiver skips field mapping and returns Profile() with its constructor
 * defaults. The server's type is stored as createToEarnType.
 */
fun ProfileResponse?.toProfile(): Profile = this?.run {
    Profile(
        id = id.orZero(),
        isPublic = isPublic.orFalse(),
        isAllowSystemPush = isPush.orFalse(),
        createToEarnType = type ?: "",
        watchToEarnType = watchToEarnType ?: "",
        nickname = nickname ?: "",
        name = name ?: "",
        introduce = introduce ?: "",
        thumbnailUrl = thumbnailUrl ?: "",
        followingCount = followingCount.orZero(),
        followerCount = followerCount.orZero(),
        feedCount = feedCount.orZero(),
        photoFeedCount = photoFeedCount.orZero(),
        videoFeedCount = videoFeedCount.orZero(),
        isFollowing = isFollowing.orFalse(),
        isFollowingRequest = isFollowingRequest.orFalse(),
        linkUrl = linkUrlList.toLinkUrls(),
        isBlock = isBlock.orFalse(),
        registerDateTime = registerDateTime ?: "",
        feedViewOption = feedViewOption ?: ""
    )
} ?: Profile()
