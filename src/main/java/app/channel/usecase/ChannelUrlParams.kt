/*
 * Holds the channel URL that a use case takes as its only parameter.
 */
package app.channel.usecase

data class ChannelUrlParams(val channelUrl: String) {
  override fun toString(): String = "Params(channelUrl=$channelUrl)"
}
