/*
 * Forwards each ratio that the shared view model emits to the dialog's view model; it never
 * returns normally and ends only by cancellation.
 */
package app.editor2

import kotlinx.coroutines.CoroutineScope

class SelectedRatioCollector(private val dialog: TrimmingDialog) {
    suspend operator fun invoke(scope: CoroutineScope): Nothing {
        dialog.sharedViewModel.selectedRatio.collect { ratio ->
            dialog.viewModel.changeRatio(ratio)
        }
    }
}
