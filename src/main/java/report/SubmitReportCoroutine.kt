/*
 * Logs a profile report event, then runs the profile report flow with loading shown and passes
 * each result to setLoading with the type.
 */
package report

import app.viewmodel.showLoading
import app.viewmodel.hideLoading
import androidx.lifecycle.viewModelScope
import app.api.request.ProfileEvent
import app.profile.follow.ProfileReportParams as ReportProfileParams
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

suspend fun ReportViewModel.submitReport(profileId: Int, type: String) {
    // The event is logged before the request, whatever its outcome.
    report(
    ProfileEvent(
            type,
        this.authLocalRepo.getCachingProfileId(),
            profileId,
            18,
    ),
    )
    // Variant 2 routes errors to showError.
    val onError = ReportFunctionAdapter(this, 2)
    reportProfileUseCase.execute(ReportProfileParams(profileId, type))
            .onStart { showLoading() }
            .catch { onError(it) }
            .onCompletion { hideLoading() }
            .collect { isReported ->
                viewModelScope.launch { setLoading(type, isReported) }
        }
}
