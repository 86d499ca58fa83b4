/*
 * Adapts the view model's showLoading extension into a no-argument callback.
 */
package ui.mission

import app.viewmodel.showLoading

class ShowLoadingFunction(private val viewModel: WeeklyStatsViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.showLoading()
    }
}
