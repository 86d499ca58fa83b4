/*
 * Inputs for the channel check: the member user id and an optional url that picks the channel.
 */
package app.channel

data class ChannelLookupParams(
    val userId: String,
    val otherProfileId: Int,
    val channelUrl: String?
) {
    override fun toString(): String =
        "Params(userId=$userId, otherProfileId=$otherProfileId, channelUrl=$channelUrl)"
}
