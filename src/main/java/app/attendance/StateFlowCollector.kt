package app.attendance

import kotlinx.coroutines.flow.collectLatest

class StateFlowCollector(private val fragment: AttendanceScreen) {
    suspend fun collect() {
        // A newer state cancels the observer still handling the previous one.
        fragment.viewModel.uiState.collectLatest(AttendanceScreenLoadingObserver(fragment, null) as suspend (Any?) -> Unit)
    }
}
