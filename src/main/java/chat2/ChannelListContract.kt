package chat2

/** The channel list screen's two collectors: START takes the view model's events, COMPLETE its loading state. */
object ChannelListContract {
    enum class Type { START, COMPLETE }
}
