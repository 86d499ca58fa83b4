/*
 * Passes each loading flag to AttendanceScreenLoadingObserver. Through collectLatest, a newer flag
 * cancels an unfinished update.
 */
package app.attendance

import app.viewmodel.loading

import kotlinx.coroutines.flow.collectLatest

class StateFlowCollector(private val fragment: AttendanceScreen) {
    suspend fun collect() {
        fragment.viewModel.loading.collectLatest(AttendanceScreenLoadingObserver(fragment, null) as suspend (Boolean) -> Unit)
    }
}
