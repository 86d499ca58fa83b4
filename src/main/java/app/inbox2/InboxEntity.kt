/*
 * Turns one inbox notification record into the typed list item a screen shows for it. Each to…
 * method copies the shared fields, uses the caller's list position as the item's index and gets
 * the text resource from pushType through toPushContentResId. The caller picks the method that
 * matches the notification's kind. The follow, post, request and today-celeb mappers use the
 * passed profile's thumbnail when there is one and otherwise the stored sender thumbnail. The
 * other mappers read a fixed thumbnail field, and some leave out the feed and the profile.
 */
package app.inbox2

import app.notification.CreateReview as CreateReviewItem
import app.notification.Follow as FollowItem
import app.notification.Post as PostItem
import app.notification.QNA as QnaItem
import app.notification.Request as RequestItem
import app.notification.TodayCeleb as TodayCelebItem
import app.notification.VoteCandidate as VoteCandidateItem
import app.notification.VoteResult as VoteResultItem
import app.notification.VoteWinner as VoteWinnerItem
import io.ixteto.core.data.model.Profile
import io.ixteto.th.R

/**
 * Carries the raw notification values. Three thumbnail fields (leftThumbnailUrl, feedThumbnailUrl
 * and senderProfileThumbnailUrl) feed different item kinds, and isAcceptFollowRequest is a flag
 * held as a string rather than a Boolean.
 */
data class InboxEntity(
    val id: String,
    val deepLink: String,
    val feedId: Int,
    val feedThumbnailUrl: String,
    val pushBody: String,
    val pushDate: String,
    val pushType: String,
    val receiveProfileId: Int,
    val senderProfileId: Int,
    val senderProfileThumbnailUrl: String,
    val isFollowing: Boolean,
    val isAcceptFollowRequest: String,
    val leftThumbnailUrl: String,
    val voteDay: String,
) {

    // String resource describing the push type, 0 for unknown types
    private fun toPushContentResId(): Int = when (pushType) {
        "CREATOR_REVIEW_NOTIFICATION" -> R.string.creator_review_notification
        "TODAY_CREATOR" -> R.string.push_type_today_creator
        "REPLY_CHILD" -> R.string.push_type_reply_child
        "CELPICK_VOTE_CANDIDATE" -> R.string.selected_as_a_pick_candidate_alarm
        "FOLLOWING" -> R.string.push_type_following
        "CELPICK_VOTE_RESULT" -> R.string.search_pick_alarm
        "FOLLOWING_ACCEPT" -> R.string.push_type_following_accept
        "REPLY_LIKE" -> R.string.push_type_reply_like
        "FOLLOWING_REQ" -> R.string.push_type_following_request
        "QNA" -> R.string.qna_push
        "REPLY_MENTION" -> R.string.push_type_reply_mention
        "REPLY" -> R.string.push_type_reply
        "TODAY_CREATOR_CANDIDATE" -> R.string.push_type_today_creator_candidate
        "FEED_LIKE" -> R.string.push_type_feed_like
        "FEED_UPLOAD" -> R.string.push_type_feed_upload
        "CELPICK_WINNER" -> R.string.place_pick_1st_alarm
        "FEED_MENTION" -> R.string.push_type_feed_mention
        else -> 0
    }

    /**
     * Creator review items show leftThumbnailUrl and always carry a null feedId and a null
     * profile; with pushType "CREATOR_REVIEW_NOTIFICATION" the text resource is
     * creator_review_notification.
     */
    fun toCreatorReview(position: Int) = CreateReviewItem(
        index = position,
        id = id,
        deeplink = deepLink,
        pushDate = pushDate,
        thumbnailUrl = leftThumbnailUrl,
        contentResId = toPushContentResId(),
        profileId = senderProfileId,
        feedId = null,
        profile = null,
    )

    /**
     * The thumbnail comes from the loaded profile when one is passed, else from
     * senderProfileThumbnailUrl, so a null profile yields the stored sender thumbnail and the
     * item's profile stays null.
     */
    fun toFollowAdapterData(position: Int, profile: Profile?) = FollowItem(
        index = position,
        id = id,
        deeplink = deepLink,
        pushDate = pushDate,
        thumbnailUrl = profile?.thumbnailUrl ?: senderProfileThumbnailUrl,
        contentResId = toPushContentResId(),
        profileId = senderProfileId,
        feedId = feedId,
        profile = profile,
    )

    /**
     * Uses the same thumbnail fallback as the follow item and adds postThumbnailUrl from
     * feedThumbnailUrl, so the item holds both the sender picture and the feed picture.
     */
    fun toPostAdapterData(
        position: Int,
        profile: Profile?,
    ) = PostItem(
        index = position,
        id = id,
        deeplink = deepLink,
        pushDate = pushDate,
        thumbnailUrl = profile?.thumbnailUrl ?: senderProfileThumbnailUrl,
        contentResId = toPushContentResId(),
        profileId = senderProfileId,
        feedId = feedId,
        profile = profile,
        postThumbnailUrl = feedThumbnailUrl,
    )

    /**
     * Built like the creator review item, with leftThumbnailUrl as the thumbnail and with no
     * feedId and no profile.
     */
    fun toQNA(position: Int) = QnaItem(
        index = position,
        id = id,
        deeplink = deepLink,
        pushDate = pushDate,
        thumbnailUrl = leftThumbnailUrl,
        contentResId = toPushContentResId(),
        profileId = senderProfileId,
        feedId = null,
        profile = null,
    )

    /**
     * isAccept is an exact string comparison, so "Y" gives true while "y", "N" or an empty string
     * give false.
     */
    fun toRequestAdapterData(position: Int, profile: Profile?) = RequestItem(
        index = position,
        id = id,
        deeplink = deepLink,
        pushDate = pushDate,
        thumbnailUrl = profile?.thumbnailUrl ?: senderProfileThumbnailUrl,
        contentResId = toPushContentResId(),
        profileId = senderProfileId,
        feedId = feedId,
        profile = profile,
        isAccept = isAcceptFollowRequest == "Y",
    )

    /**
     * Uses the profile-then-sender thumbnail fallback and keeps both feedId and the given profile.
     */
    fun toTodayCeleb(position: Int, profile: Profile?) = TodayCelebItem(
        index = position,
        id = id,
        deeplink = deepLink,
        pushDate = pushDate,
        thumbnailUrl = profile?.thumbnailUrl ?: senderProfileThumbnailUrl,
        contentResId = toPushContentResId(),
        profileId = senderProfileId,
        feedId = feedId,
        profile = profile,
    )

    /**
     * Vote items show the feed thumbnail rather than a profile picture.
     */
    fun toVoteCandidate(position: Int, profile: Profile?) = VoteCandidateItem(
        index = position,
        id = id,
        deeplink = deepLink,
        pushDate = pushDate,
        thumbnailUrl = feedThumbnailUrl,
        contentResId = toPushContentResId(),
        profileId = senderProfileId,
        feedId = feedId,
        profile = profile,
    )

    /**
     * Unlike the other vote items it takes no profile, sets feedId to null and passes voteDay
     * through unchanged as voteDate.
     */
    fun toVoteResult(position: Int) = VoteResultItem(
        index = position,
        id = id,
        deeplink = deepLink,
        pushDate = pushDate,
        thumbnailUrl = feedThumbnailUrl,
        contentResId = toPushContentResId(),
        profileId = senderProfileId,
        feedId = null,
        profile = null,
        voteDate = voteDay,
    )

    /**
     * Shows the feed thumbnail as its picture and keeps feedId and the given profile; with
     * pushType "CELPICK_WINNER" the text resource is place_pick_1st_alarm.
     */
    fun toVoteWinner(position: Int, profile: Profile?) = VoteWinnerItem(
        index = position,
        id = id,
        deeplink = deepLink,
        pushDate = pushDate,
        thumbnailUrl = feedThumbnailUrl,
        contentResId = toPushContentResId(),
        profileId = senderProfileId,
        feedId = feedId,
        profile = profile,
    )
}
