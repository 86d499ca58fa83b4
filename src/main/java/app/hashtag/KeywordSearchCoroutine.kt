/*
 * Collects a hashtag search and turns a null result into an empty list; an empty list resets the
 * view model, and any other list is saved.
 */
package app.hashtag

import io.ixteto.core.data.model.HashTag
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion

internal suspend fun HashtagSearchViewModel.keywordSearch(keyword: String) {
    getHashtagSearchResultUseCase.search(keyword)
        .map { it.orEmpty() }
        .catch {
            // On a failed search only the loading indicator is cleared, and nothing reaches
            // collect.
            if (isLoading) {
                hideLoading()
            }
        }
        .onCompletion { }
        .collect { videos ->
            if (videos.isEmpty()) {
                reset()
            } else {
                saveHashtags(videos)
            }
        }
}
