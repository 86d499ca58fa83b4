/*
 * Refreshes the timeline limit, duration text and selection state from the view model.
 */
package app.editor2

internal suspend fun TrimmingDialog.MaxDurationUpdater() {
    binding!!.timeline.setMaxDuration(viewModel.maxDuration().toInt())
    updateDurationText()
    updateSelectionState(viewModel.selectedIdState.value != null)
}
