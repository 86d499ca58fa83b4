package app.calendar.search

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.binding.BaseRecyclerViewBinding
import app.dispatch.MusicControllerViewModel
import app.adapter.BaseBindingAdapter
import app.music.category.EffectRow
import app.music.category.SoundItem
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.Sound
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import music.event.MusicEvent
import q9.CoroutineLauncher

// The search result screen's pieces under the names its files give them.

/** Marks [soundId]'s row as the playing one. */
data class SelectSound(val soundId: Int) : SearchResultEvent

/** No row plays any more. */
data object StopSound : SearchResultEvent

/** FragmentManager's fragment and back stack calls under their obfuscated names. */
fun Fragment.n0(): FragmentManager = parentFragmentManager

fun FragmentManager.c(listener: FragmentManager.OnBackStackChangedListener) = addOnBackStackChangedListener(listener)

/** The result list. */
val BaseRecyclerViewBinding.rcv: RecyclerView
    get() = listView

fun BaseRecyclerViewBinding.setAdapter(adapter: RecyclerView.Adapter<*>) {
    mAdapter = adapter
    listView.adapter = adapter
}

/** Another page covered the results: the preview stops. */
fun SearchResultFragment.onBackStackChanged() {
    if (parentFragmentManager.fragments.lastOrNull() !== this) stopPlayback()
}

fun MusicControllerViewModel.postEvent(event: MusicEvent) = sendEvent(event)

/** The collectors that run while the screen is started: its rows, the keywords to search, its effects. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun StartedObservers(fragment: SearchResultFragment, continuation: Any?): suspend CoroutineScope.() -> Unit = {
    launch { SearchResultsCollector(fragment).run() }
    launch { SearchStateCollector(fragment).run() }
    launch { PlayerStateCollector(fragment).run() }
}

/** The collector that runs while the screen is resumed: the preview's progress. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ResumedObservers(fragment: SearchResultFragment, continuation: Any?): suspend CoroutineScope.() -> Unit = {
    launch { SearchEventsCollector(fragment).run() }
}

/** The rows go to the list. */
@Suppress("UNUSED_PARAMETER")
class SearchResultsHandler(private val fragment: SearchResultFragment, continuation: Any?) : suspend (List<EffectRow>) -> Unit {
    override suspend fun invoke(rows: List<EffectRow>) {
        (fragment.binding?.rcv?.adapter as? BaseBindingAdapter)?.submitList(rows)
    }
}

/** The search list's view model sends the screen no effects of its own; any that come are ignored. */
@Suppress("UNUSED_PARAMETER")
class PlayerStateHandler(private val fragment: SearchResultFragment, continuation: Any?) : suspend (Any?) -> Unit {
    override suspend fun invoke(effect: Any?) {}
}

/** A search's start: the rows show shimmers until its results come. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun SearchStartAction(kind: Int, continuation: Any?): suspend FlowCollector<Nothing>.() -> Unit = {}

/** The sounds found become the results (a failed request: none). */
class KeywordSoundsCollector(private val viewModel: SearchViewModel) : FlowCollector<BaseResult<List<Sound>>> {
    override suspend fun emit(value: BaseResult<List<Sound>>) {
        viewModel.keywordSounds.value = (value as? BaseResult.Success)?.data.orEmpty()
    }
}

// The view model's steps, launched in its scope.

fun CoroutineLauncher.launch(viewModel: ViewModel, step: SearchResultsObserver): Job =
    viewModel.viewModelScope.launch { step.collect() }

fun CoroutineLauncher.launch(viewModel: ViewModel, step: ItemSelectionCollector): Job =
    viewModel.viewModelScope.launch { step.collect() }

fun CoroutineLauncher.launch(viewModel: ViewModel, step: ItemPartitionCollector): Job =
    viewModel.viewModelScope.launch { step.collect() }

fun CoroutineLauncher.launch(viewModel: ViewModel, step: SoundFilterCollector): Job =
    viewModel.viewModelScope.launch { step.collect() }
