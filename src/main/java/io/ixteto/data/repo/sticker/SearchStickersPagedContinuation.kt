package io.ixteto.data.repo.sticker

import app.inbox2.GiphyData
import io.ixteto.data.repo.remote.response.toGiphyData

/**
 * Searches the Giphy service for [query] and maps one page to [GiphyData].
 */
class SearchStickersPagedContinuation(
  private val repo: StickerRepoImpl,
  val query: String,
  val limit: Int,
  val offset: Int
) {
  /**
   * Same arguments as the plain search, but sent through the searchPaged endpoint instead.
   */
  suspend operator fun invoke(): GiphyData {
    val response = repo.service.searchStickers(
        query = query,
        limit = limit,
        offset = offset,
        apiKey = repo.giphyKey
    )
    return response.toGiphyData()
  }
}
