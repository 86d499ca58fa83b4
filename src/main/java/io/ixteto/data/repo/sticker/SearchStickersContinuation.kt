package io.ixteto.data.repo.sticker

import app.inbox2.GiphyData
import io.ixteto.data.repo.remote.response.toGiphyData

/**
 * Searches the Giphy service for [query] and maps one page to [GiphyData].
 */
class SearchStickersContinuation(
  private val repo: StickerRepoImpl,
  val query: String,
  val limit: Int,
  val offset: Int
) {
  /**
   * Query, limit and offset are sent unchanged; empty or blank queries are not filtered out here.
   */
  suspend operator fun invoke(): GiphyData {
    val response = repo.service.searchGifs(
        query = query,
        limit = limit,
        offset = offset,
        apiKey = repo.giphyKey
    )
    return response.toGiphyData()
  }
}
