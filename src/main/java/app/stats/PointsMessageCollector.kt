package app.stats

import dialogs.AlertDialogs
import flows.collectEach
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.collectPointsMessage(fragment: PointDialogFragment) {
    // Every message event shows an alert whose callback dismisses this dialog.
    fragment.viewModel.messageEvents.collectEach {
            AlertDialogs.show(fragment.requireContext(), { fragment.dismiss() }, 3)
        }
}
