/*
 * Reacts to a thrown error by ending the refresh and sending one effect before handleError and one
 * after it.
 */
package app.hashtag.grid

import contract.ErrorHandledEffect
import contract.RefreshFinishedEffect

internal suspend fun HashTagErrorHandler(hashTagViewModel: HashTagViewModel, throwable: Throwable) {
    hashTagViewModel.isRefreshing = false
    hashTagViewModel.sendEffect(RefreshFinishedEffect)
    hashTagViewModel.handleError(throwable)
    hashTagViewModel.sendEffect(ErrorHandledEffect)
    // Only an error on page 1 empties the item and feed lists; an error on a later page leaves the
    // videos already shown in place.
    if (hashTagViewModel.currentPage == 1) {
        hashTagViewModel.emitIdleStatus()
        hashTagViewModel.itemsMutableFlow.emit(emptyList())
        hashTagViewModel.updateFeeds(emptyList())
    }
}
