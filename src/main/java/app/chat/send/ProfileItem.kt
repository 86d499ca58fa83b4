package app.chat.send

import io.ixteto.core.data.model.Profile

/**
 * Header row data for item_chat_detail_header. The id defaults to "-1".
 */
data class HeaderInfoData(
    override val id: String = "-1",
    val profile: Profile,
    val isNotFound: Boolean,
) : ChatItem {
    /** Whether the partner's profile can be opened from the header (not when either side blocks). */
    val editable get() = !isNotFound
}
