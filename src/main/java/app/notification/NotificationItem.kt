package app.notification

import io.ixteto.core.data.model.Profile

/**
 * One inbox notification entry: its place in the list, its deep link and push date, and the
 * profile it is about (filled in once that profile is loaded).
 */
interface NotificationItem {
    val index: Int
    val id: String
    val deeplink: String
    val pushDate: String
    val thumbnailUrl: String
    val contentResId: Int?
    val profileId: Int
    val feedId: Int?
    val profile: Profile?

    /** BaseViewHolder reads the deep link, the text's string resource and the feed under these. */
    val description: String get() = deeplink
    val rank: Int? get() = contentResId
    val score: Int? get() = feedId
}
