/*
 * Suspends while it passes each loading-state value to SetLoadingJob.
 */
package app.editor2

suspend fun clearLoadingJob(dialog: TrimmingDialog) {
    dialog.viewModel.loadingState.collect(SetLoadingJob(dialog))
}
