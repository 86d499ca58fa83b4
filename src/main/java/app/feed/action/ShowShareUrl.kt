package app.feed.action

data class ShowShareUrl(
  val url: String,
  val feedId: Int,
  val otherProfileId: Int,
  val shareType: String
) : ShareAction {
  // Hashed and printed in the order url, shareType, feedId, otherProfileId
  override fun hashCode(): Int =
      ((url.hashCode() * 31 + shareType.hashCode()) * 31 + feedId) * 31 + otherProfileId

  override fun toString(): String =
      "ShowShareUrl(url=$url, shareType=$shareType, feedId=$feedId, otherProfileId=$otherProfileId)"
}
