/*
 * Asks for a channel's notifications to be muted; processIntent launches ChannelFlowJob with
 * channelUrl.
 */
package chat2

data class MuteUser(val channelUrl: String, val userId: String) : ChannelListAction {
}
