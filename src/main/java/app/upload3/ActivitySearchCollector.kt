/*
 * Collects the editor view model's search keyword flow with collectLatest, passing each keyword to
 * SearchKeywordCollector.
 */
package app.upload3

import io.ixteto.ui.ve.upload.main.UploadActivity
import kotlinx.coroutines.flow.collectLatest

class ActivitySearchCollector(private val activity: UploadActivity) {
    suspend operator fun invoke() {
        activity.editorViewModel.searchKeywordFlow.collectLatest(SearchKeywordCollector(activity))
    }}
