/*
 * Shows a dialog for each dialog event from the guide's view model. collectLatest cancels an
 * unfinished handler when another event arrives.
 */
package app.events

import dialogs.showDialog
import io.ixteto.ui.v2.search.tab.pick.detail.vm.PickDetailViewModel
import kotlinx.coroutines.flow.collectLatest

suspend fun VStateCollector(guide: PickGuideFragment) {
    (guide.viewModel.value as PickDetailViewModel).dialogEvents.collectLatest {
        val context = guide.requireContext()
        showDialog(context)
    }
}
