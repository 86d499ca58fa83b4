/*
 * Starts the weekly-attendances flow with loading shown and errors routed to the view model; load
 * suspends until the flow ends.
 */
package ui.mission

import feed.FlowStepAction
import mu.LoadingStartAction
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import app.channel.ProfileErrorHandler

// Loads the weekly attendances and passes each result to CreatorsAction
class MissionLoader(private val viewModel: WeeklyStatsViewModel) {
    suspend fun load() {
        val attendances = viewModel.weeklyAttendancesUseCase.invoke(Unit)
        val handleError = ErrorHandlerFunction(viewModel)
        val showLoading = ShowLoadingFunction(viewModel)
        // onStart shows loading before upstream runs, and catch sends only upstream failures to
        // handleError, the same instance CreatorsAction receives, so hasLoaded gates both paths.
        attendances
            .onStart(LoadingStartAction(showLoading, null))
            .catch { handleError(it) }
            .onCompletion(FlowStepAction(26, null)).collect(CreatorsAction(handleError, viewModel))
    }
}
