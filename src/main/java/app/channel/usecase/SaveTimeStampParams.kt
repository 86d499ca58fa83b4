/*
 * Carries the channel URL and timestamp that SaveTimeStampUseCase stores.
 */
package app.channel.usecase

data class SaveTimeStampParams(
  val channelUrl: String,
  val timeStamp: Long,
) {
  override fun toString(): String = "Params(channelUrl=$channelUrl, timeStamp=$timeStamp)"
}
