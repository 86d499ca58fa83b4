package app.pages2

import q9.CoroutineLauncher
import app.search.browser3.SearchBrowserViewModel
import app.editor.engine.AllSearchResultFlow

class SearchViewModel(val getAllSearchResultUseCase: AllSearchResultFlow) : SearchBrowserViewModel(){
    override fun openResult(keyword: String) {
        // Each call launches a new independent search; earlier searches are not cancelled here.
        CoroutineLauncher.launch(this, KeywordSearchCollector(this, keyword))
    }

    /** No results: the placeholders end and the tab stays empty (the tab has no row for the text). */
    fun showEmpty(text: String) {
        hideLoading()
    }

    /** A failed search: the placeholders end and the error goes to the view model's error handling. */
    fun onError(error: io.ixteto.core.data.exception.ResponseException) {
        hideLoading()
        handleError(error)
    }
}
