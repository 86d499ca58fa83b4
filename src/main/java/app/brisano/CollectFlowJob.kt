package app.brisano

/**
 * CollectFlowJob
 *
 * Collects the selected tags from the ViewModel and hands every new selection back to it.
 * The selected tags flow never completes, so this function never returns normally.
 */
suspend fun UploadBrisaNoViewModel.collectFlowJob(): Nothing = selectedTagsFlow.collect {
    // Pass the current selection on to the view model
    onSelectedTagsChanged(it)
}
