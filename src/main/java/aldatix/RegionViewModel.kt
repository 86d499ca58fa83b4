package aldatix

import app.search.browser3.SearchBrowserViewModel
import io.ixteto.core.data.model.Sound
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import q9.launchOnMain

/**
 * The sound search's view model as its result steps (RegionResultCollector, RegionListUpdate)
 * name it: a failed search is shown as an error, an empty one clears the list.
 */
abstract class RegionViewModel : SearchBrowserViewModel() {
    fun showError(error: Throwable) = handleException(error)

    @Suppress("UNUSED_PARAMETER")
    fun showEmpty(message: String?) {
        launchOnMain { reset() }
    }
}

/** Shows a page of found sounds as the result list (IndexedSoundsCollector). */
class ApplyRegionListAction(
    private val viewModel: RegionViewModel,
    private val sounds: List<*>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        IndexedSoundsCollector(viewModel as SoundSearchViewModel, sounds.filterIsInstance<Sound>()).collect(scope)
}
