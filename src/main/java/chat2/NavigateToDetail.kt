package chat2

/** Opens the conversation with the checked partner: their user id, name, picture and the channel's url. */
data class NavigateToDetail(val userId: String, val name: String, val avatar: String, val url: String) : ChannelEvent
