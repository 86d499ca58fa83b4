/*
 * Sends each view model effect to HandleEffectReference, cancelling any handler still running.
 */
package app.attendance

import kotlinx.coroutines.flow.collectLatest

class ProgressFlowCollector(private val fragment: AttendanceScreen) {
    suspend fun collect() {
        fragment.viewModel.effects.collectLatest(HandleEffectReference(fragment, 1))
    }
}
