/*
 * One inbox push entry whose fields all default to an empty string; toFeedId reads a feed id out
 * of deepLink.
 */
package io.ixteto.core.data.model.response.firebase

import androidx.annotation.Keep

@Keep
data class InboxResponse(
    val deepLink: String? = "",
    var acceptFollowRequestYN: String? = "",
    val feedThumbnailUrl: String? = "",
    val pushBody: String? = "",
    val pushDate: String? = "",
    val pushType: String? = "",
    val receiveProfileId: String? = "",
    val senderProfileId: String? = "",
    val senderProfileThumbnailUrl: String? = "",
    val leftThumbnailUrl: String? = "",
    val voteDay: String? = "", // 투표 날짜
) {
    /**
     * Parses the text after /feed?id= as an Int, so .../feed?id=42 gives 42. A value like 42&x=1,
     * a null link, or a link without the marker all give null, because substringAfter then returns
     * the whole link.
     */
    fun toFeedId(): Int? {
        var feedId: Int? = null
        try {
            deepLink?.let { deeplink ->
                deeplink.substringAfter("/feed?id=").let { feedIdStr ->
                    feedId = feedIdStr.toIntOrNull()
                }
            }
        } catch (e: Exception) {
        }
        return feedId
    }
}
