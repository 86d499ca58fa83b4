package app.maintenance

import io.ixteto.ui.activities.maintenance.MaintenanceActivity

import kotlinx.coroutines.flow.collectLatest

class MaintenanceStateCollector(private val act: MaintenanceActivity) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /**
     * A new state cancels the handling of the previous state.
     */
    suspend operator fun invoke() = act.viewModel.viewState.collectLatest(MaintenanceStateContinuation(act, null) as suspend (Any?) -> Unit)

    /** The launched form (BuildersKt.launch from the Java frames); the scope is not used. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        invoke()
    }
}
