/*
 * Resets the view model after a failed load. In order, it clears the refreshing flag, hides the
 * refresh indicator, shows the error and sends a load-more refresh effect.
 */
package app.gallery.data

import app.feed.action2.HideRefresh
import app.feed.action2.RefreshLoadMore
import app.viewmodel.showError
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class HandleLoadError(
    private val viewModel: SoundPlayerViewModel,
    private val error: Throwable,
) : suspend (CoroutineScope) -> Unit {
    /** The form its Java caller launches (RemoteResultCollector): the view model, the error and the continuation. */
    constructor(viewModel: SoundPlayerViewModel, error: Throwable, completion: Continuation<*>?) : this(viewModel, error)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        viewModel.isRefreshing = false
        viewModel.sendEffect(HideRefresh.INSTANCE)
        viewModel.showError(error)
        viewModel.sendEffect(RefreshLoadMore.INSTANCE)
        // On a first-page failure the grid is emptied, loading is cleared and idle is scheduled; a
        // failure on a later page keeps the items already shown.
        if (viewModel.currentPage == 1) {
            viewModel.emitIdleAfterDelay()
            viewModel.gridItemsState.emit(emptyList())
            viewModel.clearLoading(emptyList())
        }
    }
}
