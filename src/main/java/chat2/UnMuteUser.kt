/*
 * ChannelListAction naming a channel by URL and a user by id.
 */
package chat2

data class UnMuteUser(
	  val channelUrl: String,
	  val userId: String,
	) : ChannelListAction
