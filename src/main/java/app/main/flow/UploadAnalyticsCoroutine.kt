/*
 * Runs the analytics upload use case and collects its whole flow, discarding every value.
 */
package app.main.flow

import io.ixteto.data.model.AnalyticUpload
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion

class UploadAnalyticsCoroutine(
    val viewModel: MainFlowViewModel,
    val analyticUpload: AnalyticUpload,
) {
  suspend operator fun invoke() {
    val analyticItems = viewModel.uploadAnalyticUseCase.invoke(analyticUpload)
    // Errors are printed by catch, not rethrown, so a failed upload ends quietly.
    analyticItems
        .onStart { emit(Unit) }
        .catch { it.printStackTrace() }
        .onCompletion { }.collect { }
  }
}
