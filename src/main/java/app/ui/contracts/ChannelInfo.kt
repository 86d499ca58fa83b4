/*
 * One chat channel row; ChatAdapter matches rows by id and redraws a row when any field differs.
 */
package app.ui.contracts

data class ChannelInfo(
    override val id: String,
    val userId: String,
    val avatar: String,
    val nickname: String,
    val time: String,
    val message: String,
    val isMute: Boolean,
    val isUnRead: Boolean,
    val url: String,
    val isTyping: Boolean,
) : ScreenEvent
