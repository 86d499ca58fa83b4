/*
 * Converts the guide view model's uiState LiveData to a flow, keeps only UiState values, and hands
 * each to EventDispatchLambda, dropping an unfinished call.
 */
package app.events

import io.ixteto.ui.v2.search.tab.pick.detail.vm.PickDetailViewModel
import kotlinx.coroutines.flow.collectLatest
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.filterIsInstance
import ko.UiState

suspend fun XStateCollector(guide: PickGuideFragment) {
    (guide.viewModel.value as PickDetailViewModel).uiState.asFlow().filterIsInstance<UiState>().collectLatest(
        EventDispatchLambda(guide, null) as suspend (Any?) -> Unit
    )
}
