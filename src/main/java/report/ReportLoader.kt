/*
 * Loads one type of a profile's feed through feedUseCase, shows loading while it runs and passes
 * errors to handleError.
 */
package report

import app.viewmodel.showLoading
import app.viewmodel.hideLoading
import flowutils.neat
import app.profile.follow.FeedParams

internal suspend fun ReportViewModel.loadReports(profileId: Int, type: String) {
    val onError: (Throwable) -> Unit = { handleError(it) }
    feedUseCase(FeedParams(profileId, type))
        .neat(
            onLoading = this::showLoading,
            loDone = this::hideLoading,
            onError = onError
        )
        .collect {
            // Each value collected from the feed emits the type as active, and the value itself is
            // not used.
            emitReportStatus(type, true)
        }
}
