/*
 * Runs a keyword sound search in a job started by launchJob and streams the results into a
 * RegionResultCollector built from this view model and the keyword.
 */
package aldatix

import q9.launchJob
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import app.search.browser3.SearchBrowserViewModel
import app.editor.engine.SoundSearchFlow

class SoundSearchViewModel internal constructor(
    private val getSoundSearchResultUseCase: SoundSearchFlow,
) : RegionViewModel() {

    override fun openResult(keyword: String) {
        launchJob {
            val results = getSoundSearchResultUseCase.search(keyword)
            results
                .onStart {}
                .catch { throwable ->
                    this@SoundSearchViewModel.handleException(throwable)
                }
                .onCompletion {}
                .collect(RegionResultCollector(this@SoundSearchViewModel, this@SoundSearchViewModel, keyword, keyword))
        }
    }
}
