package app.pages2

import q9.CoroutineLauncher
import app.search.browser3.SearchBrowserViewModel
import app.editor.engine.AllSearchResultFlow

class SearchViewModel(val getAllSearchResultUseCase: AllSearchResultFlow) : SearchBrowserViewModel(){
    override fun openResult(keyword: String) {
        // Each call launches a new independent search; earlier searches are not cancelled here.
        CoroutineLauncher.launch(this, KeywordSearchCollector(this, keyword))
    }
}
