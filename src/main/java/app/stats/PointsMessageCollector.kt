/*
 * Shows a dialog for each view-model event, passing it a callback that dismisses this fragment.
 */
package app.stats

import app.util2.CoroutineLauncher
import flows.collectEach
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.collectPointsMessage(fragment: PointDialogFragment) {
    fragment.viewModel.eventFlow.collectEach {
            CoroutineLauncher.showDialog(fragment.requireContext(), { fragment.dismiss() }, 3)
        }
}
