package app.maintenance

import effects2.EffectAdapter
import io.ixteto.ui.activities.maintenance.MaintenanceActivity

class MaintenanceEventCollector(private val act: MaintenanceActivity) {

    /**
     * Hands every effect from the view model to the activity's adapter.
     */
    suspend operator fun invoke() = act.viewModel.effectFlow.collect(EffectAdapter(act, 1))
}
