/*
 * Shows a critical error dialog for every event emitted by the view model, whatever its content.
 * Dismissing the dialog pops the back stack.
 */
package app.attendance

import app.util2.CoroutineLauncher
import kotlinx.coroutines.flow.collectLatest

class EventFlowCollector(private val fragment: AttendanceScreen) {
    suspend fun collect() {
        fragment.viewModel.events.collectLatest {
            CoroutineLauncher.showCriticalErrorDialog(fragment.requireContext(), {
                fragment.requireActivity().supportFragmentManager.popBackStack()
            }, 3)
        }
    }
}
