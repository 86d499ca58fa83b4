package ui.mission

import feed.FlowStepAction
import mu.LoadingStartAction
import oz.t_2
import oz.v_2
import oz.x_2
import app.channel.ProfileErrorHandler

// Loads the weekly attendances and passes each result to CreatorsAction
class MissionLoader(private val viewModel: WeeklyStatsViewModel) {
    suspend fun load() {
        val attendances = viewModel.weeklyAttendancesUseCase.p(Unit)
        // The same handler goes to CreatorsAction, so one hasLoaded guard covers both error paths.
        val handleError = ErrorHandlerFunction(viewModel)
        val showLoading = ShowLoadingFunction(viewModel)
        t_2(
            x_2(
                v_2(LoadingStartAction(showLoading, null), attendances),
                ProfileErrorHandler(handleError, null, 15)
            ),
            FlowStepAction(26, null)
        ).collect(CreatorsAction(handleError, viewModel))
    }
}
