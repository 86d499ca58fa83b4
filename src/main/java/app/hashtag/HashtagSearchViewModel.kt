/*
 * Opens a hashtag search result by launching a coroutine that runs keywordSearch on the given
 * keyword, without waiting for it.
 */
package app.hashtag

import app.editor.engine.HashtagsSearchFlow
import q9.launch
import app.search.browser3.SearchBrowserViewModel

class HashtagSearchViewModel(val getHashtagSearchResultUseCase: HashtagsSearchFlow) : SearchBrowserViewModel() {
    override fun openResult(keyword: String) {
        launch {
            keywordSearch(keyword)
        }
    }
}
