/*
 * Builds, per kind, the values the history screen needs. These are a combined list adapter, an
 * item adapter with a click handler, a refresh dispatch, a paging trigger or the activity-scoped
 * view model.
 */
package app.events

import androidx.recyclerview.widget.ConcatAdapter
import app.diff.LoadMoreAdapter
import app.loadmore.ScrollPageTrigger
import app.ui.listener.ClickHandler
import io.ValbeTorAdapter as PickHistoryAdapter
import io.ixteto.ui.v2.search.tab.pick.detail.vm.PickDetailViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import state.Refresh

// kind selects the value supplied to the history screen
class PickDetailDependencyProvider(
    private val fragment: ValbeTorFragment,
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any = when (kind) {
        // Host adapter rows come first, so the load-more adapter's indicator row follows the
        // items.
        0 -> ConcatAdapter(fragment.hostViewModel, fragment.listHelper.value as LoadMoreAdapter)
        1 -> PickHistoryAdapter(ClickHandler(fragment, 27))
        2 -> {
            // Kind 2 exists for this side effect, so it returns Unit.
            fragment.pickDetailViewModel.dispatch(Refresh)
            Unit
        }
        // The trigger gets a kind-2 provider, so firing it dispatches Refresh to the view model.
        3 -> ScrollPageTrigger(1, PickDetailDependencyProvider(fragment, 2))
        else -> fragment.requireActivity().getViewModel<PickDetailViewModel>()
    }
}
