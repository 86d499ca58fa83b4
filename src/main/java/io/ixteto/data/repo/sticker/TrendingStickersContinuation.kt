package io.ixteto.data.repo.sticker

import app.inbox2.GiphyData
import io.ixteto.data.repo.remote.response.toGiphyData

/**
 * Requests one page from the Giphy service and maps it to [GiphyData].
 */
class TrendingStickersContinuation(
  private val repo: StickerRepoImpl,
  val limit: Int,
  val offset: Int
) {
  /**
   * Offset and limit go straight to the trending endpoint; page size and bounds are left to the
   * service.
   */
  suspend operator fun invoke(): GiphyData {
    val response = repo.service.getTrendingStickers(
        limit = limit,
        offset = offset,
        apiKey = repo.giphyKey
    )
    return response.toGiphyData()
  }
}
