package app.maintenance

import io.ixteto.ui.activities.maintenance.MaintenanceActivity

import kotlinx.coroutines.flow.collectLatest

class MaintenanceAlertCollector(private val act: MaintenanceActivity) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /**
     * A newer alert cancels the handling of the previous alert.
     */
    suspend operator fun invoke() = act.viewModel.alertFlow.collectLatest(MaintenanceTimeContinuation(act, null) as suspend (Any?) -> Unit)

    /** The launched form (BuildersKt.launch from the Java frames); the scope is not used. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        invoke()
    }
}
