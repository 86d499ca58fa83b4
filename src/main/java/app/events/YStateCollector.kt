/*
 * Passes each flags value from the guide view model to FlagUpdateLambda, cancelling the previous
 * call if it is unfinished.
 */
package app.events

import io.ixteto.ui.v2.search.tab.pick.detail.vm.PickDetailViewModel
import kotlinx.coroutines.flow.collectLatest

suspend fun YStateCollector(guide: PickGuideFragment) {
    (guide.viewModel.value as PickDetailViewModel).flags.collectLatest(
        FlagUpdateLambda(guide, null) as suspend (Any?) -> Unit
    )
}
