package pickdetail

import io.ixteto.ui.v2.search.tab.pick.detail.vm.PickDetailViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** What the pick detail screen asks its view model (PickDetailViewModel) for. */
sealed interface PickDetailIntent

/** The next page of the vote history. */
data object RefreshIntent : PickDetailIntent

/** The guide tab's feed. */
data object LoadGuideIntent : PickDetailIntent

/** Loads the next page of the user's vote history into the view model. */
class LoadNextPage(private val viewModel: PickDetailViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadNextPage()
}
