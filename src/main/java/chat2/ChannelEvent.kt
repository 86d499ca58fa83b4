package chat2

/** What the channel list's view model tells its screen beside ChatChannelsEvent (refresh, toasts, opening a conversation). */
interface ChannelEvent
