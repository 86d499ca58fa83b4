package app.maintenance

import io.ixteto.ui.activities.maintenance.MaintenanceActivity

import kotlinx.coroutines.flow.collectLatest

class MaintenanceStateCollector(private val act: MaintenanceActivity) {

    /**
     * A new state cancels the handling of the previous state.
     */
    suspend operator fun invoke() = act.viewModel.viewState.collectLatest(MaintenanceStateContinuation(act, null) as suspend (Any?) -> Unit)
}
