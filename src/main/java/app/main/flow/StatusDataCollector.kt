/*
 * Turns each collected StatusData into a ChangeStatusBarLight effect passed to the view model's
 * sendEffect.
 */
package app.main.flow

import app.event.ChangeStatusBarLight
import io.ixteto.core.data.model.StatusData

class StatusDataCollector(
    val viewModel: MainFlowViewModel,
) {
  suspend operator fun invoke(statusData: StatusData) {
    viewModel.sendEffect(ChangeStatusBarLight(statusData))
  }
}
