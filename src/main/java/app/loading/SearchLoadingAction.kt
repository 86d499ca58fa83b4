package app.loading

import app.calendar.search.SearchViewModel
import kotlinx.coroutines.flow.FlowCollector

/** A failed search shows no rows and goes to the view model's error handling. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun SearchLoadingAction(continuation: Any?, viewModel: SearchViewModel, kind: Int): suspend FlowCollector<Nothing>.(Throwable) -> Unit = {
    viewModel.keywordSounds.value = emptyList()
    viewModel.handleError(it)
}
