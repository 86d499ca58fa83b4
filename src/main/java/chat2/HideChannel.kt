/*
 * Asks for the channel with this URL to be hidden; processIntent passes it to hideChannel.
 */
package chat2

data class HideChannel(val channelUrl: String) : ChannelListAction {
}
