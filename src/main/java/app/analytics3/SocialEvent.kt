/*
 * Builds named analytics events on top of TrackerGroup: each constructor picks an event name and a
 * parameter map from its arguments. Most overloads take an integer `kind` code that a `when` maps
 * to a name, with a catch-all default so an unlisted code still yields an event. Every overload
 * except the last passes `arrayOf(0)` and the name to the super constructor, then assigns
 * `extras`. Overloads are told apart only by parameter count and types, so argument order decides
 * which event family is built.
 */
package app.analytics3

import app.tracking.TrackerGroup as BeanQualifier
import kotlin.Pair

// Analytics event; where present, the `kind` argument selects the event name and its parameters.
class SocialEvent : BeanQualifier {
    /**
     * Chosen over the five-Int pick-view overload because the last argument is a String. `detail`
     * is stored under a key that depends on `kind`.
     */
    constructor(
        profileId: Int,
        targetProfileId: Int,
        targetFeedId: Int,
        kind: Int,
        detail: String,
    ) : super(
        arrayOf(0), when (kind) {
            // Any code other than 13, 15 or 19 becomes "comment_report_complete" rather than being
            // rejected.
            13 -> "feed_report_complete"
            15 -> "feed_share_complete"
            19 -> "pick_feed_share"
            else -> "comment_report_complete"
        }
    ) {
        // Kind 13 and the default produce the same keys, with `detail` under "type". Kind 19
        // instead renames the target ids to candidate keys, so kind 19 with ids 1, 2, 3 and "main"
        // gives candidate_profile_id=2, candidate_feed_id=3, page="main".
        extras = when (kind) {
            13 -> mapOf(
                Pair("profile_id", profileId),
                Pair("other_profile_id", targetProfileId),
                Pair("feed_id", targetFeedId),
                Pair("type", detail)
            )

            15 -> mapOf(
                Pair("profile_id", profileId),
                Pair("other_profile_id", targetProfileId),
                Pair("feed_id", targetFeedId),
                Pair("method", detail)
            )

            19 -> mapOf(
                Pair("profile_id", profileId),
                Pair("candidate_profile_id", targetProfileId),
                Pair("candidate_feed_id", targetFeedId),
                Pair("page", detail)
            )

            else -> mapOf(
                Pair("profile_id", profileId),
                Pair("other_profile_id", targetProfileId),
                Pair("feed_id", targetFeedId),
                Pair("type", detail)
            )
        }
    }

    constructor(
        profileId: Int,
        kind: Int,
        extra: Any?,
    ) : super(
        arrayOf(0), when (kind) {
            23 -> "home_start"
            24 -> "ad_push_agree_no"
            25 -> "ad_push_agree_popup"
            26 -> "ad_push_agree_yes"
            27 -> "notifications_check"
            else -> "comment"
        }
    ) {
        // Only kinds 24 and 26 add the consent flag. Kinds 23, 25, 27 and unknown codes carry just
        // profile_id.
        extras = when (kind) {
            24 -> mapOf(
                Pair("profile_id", profileId),
                Pair("ad_push_agree", "NO")
            )

            26 -> mapOf(
                Pair("profile_id", profileId),
                Pair("ad_push_agree", "YES")
            )

            else -> mapOf("profile_id" to profileId)
        }
    }

    constructor(
        profileId: Int,
        otherProfileId: Int,
    ) : super(arrayOf(0), "follow") {
        extras = mapOf(
            Pair("profile_id", profileId),
            Pair("other_profile_id", otherProfileId)
        )
    }

    constructor(
        profileId: Int,
        totalPoints: String,
        kind: Int,
    ) : super(
        arrayOf(0), when (kind) {
            // Only 22 selects the view event. Every other code falls back to
            // "realtime_point_popup".
            22 -> "realtime_point_popup_view"
            else -> "realtime_point_popup"
        }
    ) {
        extras = mapOf(
            Pair("profile_id", profileId),
            Pair("point_total", totalPoints)
        )
    }

    constructor(
        eventName: String,
        profileId: Int,
        customData: Map<String, Any?>,
    ) : super(arrayOf(0), eventName) {
        // LinkedHashMap keeps profile_id first, followed by customData in its own iteration order.
        // A "profile_id" key in customData replaces the value but keeps the first position.
        val params = LinkedHashMap<String, Any?>()
        params.put("profile_id", profileId)
        for ((key, value) in customData) {
            params.put(key, value)
        }
        extras = params
    }

    constructor(
        profileId: Int,
        otherProfileId: Int,
        kind: Int,
    ) : super(arrayOf(0), "dm_start") {
        extras = mapOf(
            Pair("profile_id", profileId),
            Pair("other_profile_id", otherProfileId),
            Pair("page", "profile_dm")
        )
    }

    constructor(
        profileId: Int,
        otherProfileId: Int,
        feedId: Int,
        kind: Int,
    ) : super(
        arrayOf(0), when (kind) {
            // Codes 7–16 are listed selectively. Anything else, including 11, becomes
            // "comment_report".
            7 -> "feed_download"
            8 -> "like_cancel"
            9 -> "like"
            10 -> "feed_more"
            14 -> "feed_report"
            16 -> "feed_share"
            else -> "comment_report"
        }
    ) {
        extras = mapOf(
            Pair("profile_id", profileId),
            Pair("other_profile_id", otherProfileId),
            Pair("feed_id", feedId)
        )
    }

    constructor(
        profileId: Int,
        otherProfileId: Int,
        feedId: Int,
        commentId: Int,
        kind: Int,
        extra: Int,
    ) : super(
        arrayOf(0), when (kind) {
            // The default branch makes any unlisted code, for example 0, a "feed_comment_delete"
            // event.
            4 -> "feed_comment"
            5 -> "feed_comment_like_cancel"
            6 -> "feed_comment_like"
            11 -> "feed_re_comment_delete"
            12 -> "feed_re_comment"
            else -> "feed_comment_delete"
        }
    ) {
        extras = mapOf(
            Pair("profile_id", profileId),
            Pair("other_profile_id", otherProfileId),
            Pair("feed_id", feedId),
            Pair("comment_id", commentId)
        )
    }

    constructor(
        profileId: Int,
        candidateProfileId: Int,
        candidateFeedId: Int,
        viewTime: Int,
        candidateFeedTime: Int,
    ) : super(arrayOf(0), "pick_feed_view") {
        extras = mapOf(
            Pair("profile_id", profileId),
            Pair("candidate_profile_id", candidateProfileId),
            Pair("candidate_feed_id", candidateFeedId),
            Pair("view_time", viewTime),
            Pair("candidate_feed_time", candidateFeedTime)
        )
    }

    /**
     * Hands the caller's values and name straight to the super constructor, and this class sets no
     * extras for it.
     */
    constructor(values: Array<Int>, eventName: String) : super(values, eventName)
}
