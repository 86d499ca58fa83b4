package app.brisano

import flowutil.toFlow
import kotlinx.coroutines.flow.debounce

/**
 * DelayedCollectJob
 *
 * Collects items from the errorFlow, debounced by 500 milliseconds, and triggers a search
 * input job for each of them. This throttles the rate at which search inputs are processed.
 */
suspend fun UploadBrisaNoViewModel.delayedCollectJob() = errorFlow
    .toFlow()
    .debounce(500L) // Only pass an item on after 500ms without a newer one
    .collect {
        // Trigger a search input job with the item received from the flow
        searchInputJob(SearchProfiles(it))
    }
