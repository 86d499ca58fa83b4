/*
 * ChannelListAction carrying one Sendbird GroupChannel; equality follows GroupChannel's equals.
 */
package chat2

import com.sendbird.android.channel.GroupChannel

data class UpdateChannel(
	  val channel: GroupChannel,
	) : ChannelListAction
