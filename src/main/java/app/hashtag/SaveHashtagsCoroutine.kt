/*
 * Wraps each found hashtag in a HashTagItem whose id is its list position, so ids run "0", "1",
 * "2", and submits them together.
 */
package app.hashtag

import app.search3.HashTagItem
import app.search3.SearchAdapter
import io.ixteto.core.data.model.HashTag

internal suspend fun HashtagSearchViewModel.saveHashtags(hashtags: List<HashTag>) {
    SearchAdapter.DEFAULT_PAGING_CONFIG

    submitHashTags(
        hashtags.mapIndexed { index, item ->
            HashTagItem(index.toString(), item)
        })
}
