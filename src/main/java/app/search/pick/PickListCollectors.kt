package app.search.pick

import io.ixteto.ui.v2.search.tab.pick.tab.tab1st.SearchPick1stFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

// The first pick tab's collectors: each view model list into its section of the list, the loading
// state into the screen; and the blocks StartPickLoaders launches for them.

/** The candidates' grid rows into the candidate section (CollectTabStateSuspend). */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun CandidateFlowCollector(fragment: SearchPick1stFragment, continuation: Any?) =
    CollectTabStateSuspend(fragment, null) as suspend (List<Any>) -> Unit

/** The vote's status rows (fee, time left, count) into their section. */
class StatusStateCollector(private val fragment: SearchPick1stFragment, @Suppress("UNUSED_PARAMETER") continuation: Any?) : suspend (List<Any>) -> Unit {
    override suspend fun invoke(items: List<Any>) = fragment.candidateAdapter2.value.submitList(items)
}

/** The "preparing" row shown when there is no vote today (CollectPanelSuspend). */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun EmptyViewStateCollector(fragment: SearchPick1stFragment, continuation: Any?) =
    CollectPanelSuspend(fragment, null) as suspend (List<Any>) -> Unit

/** The loading indicator. */
class LoadStateCollector(private val fragment: SearchPick1stFragment, @Suppress("UNUSED_PARAMETER") continuation: Any?) : suspend (Boolean) -> Unit {
    override suspend fun invoke(loading: Boolean) = fragment.showLoading(loading)
}

/** Once the day's vote is known, the guide notices under the list show. */
class FeedStateCollector(private val fragment: SearchPick1stFragment, @Suppress("UNUSED_PARAMETER") continuation: Any?) : suspend (Boolean) -> Unit {
    override suspend fun invoke(ready: Boolean) = fragment.pickGuideAdapter.value.submitList(if (ready) listOf(Unit) else emptyList())
}

class CollectFeedStateSuspend(private val fragment: SearchPick1stFragment, @Suppress("UNUSED_PARAMETER") continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.collectFeedStateSuspend(fragment)
}

class CollectCandidatesSuspend(private val fragment: SearchPick1stFragment, @Suppress("UNUSED_PARAMETER") continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.collectCandidatesSuspend(fragment)
}

class CollectStateSuspend(private val fragment: SearchPick1stFragment, @Suppress("UNUSED_PARAMETER") continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.collectStateSuspend(fragment)
}

/** The status rows. */
class CollectPickListSuspend(private val fragment: SearchPick1stFragment, @Suppress("UNUSED_PARAMETER") continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.collectStatusStateSuspend(fragment)
}

/** The "preparing" row. */
class CollectPickEventSuspend(private val fragment: SearchPick1stFragment, @Suppress("UNUSED_PARAMETER") continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.collectEmptyViewStateSuspend(fragment)
}

/** The no-network row (CollectFilterSuspend). */
class CollectNetworkStateSuspend(private val fragment: SearchPick1stFragment, @Suppress("UNUSED_PARAMETER") continuation: Any?) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) =
        fragment.viewModel.noNetworkItems.collectLatest(CollectFilterSuspend(fragment, null) as suspend (List<Any>) -> Unit)
}
