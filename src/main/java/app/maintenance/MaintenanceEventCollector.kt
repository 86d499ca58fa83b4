package app.maintenance

import effects2.EffectAdapter
import io.ixteto.ui.activities.maintenance.MaintenanceActivity

class MaintenanceEventCollector(private val act: MaintenanceActivity) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /**
     * Hands every effect from the view model to the activity's adapter.
     */
    suspend operator fun invoke() = act.viewModel.effectFlow.collect(EffectAdapter(act, 1))

    /** The launched form (BuildersKt.launch from the Java frames); the scope is not used. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        invoke()
    }
}
