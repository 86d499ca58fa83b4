/*
 * Profile data that Android can pass between components as a Parcelable; every field has a
 * default, and isPublic, isAllowSystemPush, isFollowing and feedViewOption can be changed in
 * place.
 */
package io.ixteto.core.data.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the Parcelable code from the primary constructor properties, so a field added
 * there is written and read with no extra code.
 */
@Parcelize
data class Profile(
    val id: Int = 0,
    var isPublic: Boolean = false,
    var isAllowSystemPush: Boolean = false,
    val createToEarnType: String = "",
    val watchToEarnType: String = "",
    val nickname: String = "",
    val name: String = "",
    val introduce: String = "",
    val thumbnailUrl: String = "",
    val followingCount: Int = 0,
    val followerCount: Int = 0,
    val feedCount: Int = 0,
    val photoFeedCount: Int = 0,
    val videoFeedCount: Int = 0,
    var isFollowing: Boolean = false,
    val isFollowingRequest: Boolean = false,
    val linkUrl: List<String> = emptyList(),
    val isBlock: Boolean = false,
    val registerDateTime: String = "",
    var feedViewOption: String = FEED_VIEW_OPTION_ASK,
) : Parcelable {

    companion object {
        /**
         * Default value of feedViewOption.
         */
        const val FEED_VIEW_OPTION_ASK = "ASK"
    }
}
