/*
 * Hands the hashtag query to a search once it has rested for 500 ms.
 */
package app.upload3

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

internal suspend fun UploadRepository.debouncedSearch() {
    hashtagQuery.debounce(500L).collectLatest(SearchHashtagFunction(this))
}
