package app.sound2

import app.music.category.EffectRow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import io.ixteto.core.data.model.BaseResult
import usecase.FlowUseCase

/*
 * The music tab's small steps that R8 left as separate classes: the flow operators' lambdas and
 * the collectors that hand the view model's lists to the screen's sections.
 */

/** [rows] with each row that [filter] accepts replaced by what [mapper] makes of it. */
fun filterMapped(rows: List<EffectRow>, mapper: (EffectRow) -> Any, filter: (EffectRow) -> Any): List<EffectRow> =
    rows.map { if (filter(it) == true) mapper(it) as EffectRow else it }

/** Runs a use case for [params] (the loading steps' name for invoking it). */
fun <P, R> FlowUseCase<P, R>.load(params: P): Flow<R> = invoke(params)

/** A `catch` whose handler came as R8's lambda class (the flow's error is handed to it). */
@Suppress("UNCHECKED_CAST")
fun <T> Flow<T>.handleErrors(handler: Any): Flow<T> =
    catch(handler as suspend FlowCollector<T>.(Throwable) -> Unit)

/** The category load's start: nothing to show before the first result. */
@Suppress("FunctionName")
fun SoundFlowAction(kind: Int): suspend FlowCollector<Nothing>.() -> Unit = {}

/** The category load's failure goes to the view model's error handling. */
@Suppress("FunctionName")
fun SoundStateAction(kind: Int, viewModel: MusicMainViewModel): suspend FlowCollector<Nothing>.(Throwable) -> Unit =
    { viewModel.handleError(it) }

/** The category load's results: a failure to the error handling, the categories to the view model. */
typealias SoundStateCollector = ResultCollector

/** A page of recommended sounds, handed on as it came; the collector tells its kinds apart. */
class ChannelListNextHandler(private val viewModel: MusicMainViewModel) :
    suspend (BaseResult<List<io.ixteto.core.data.model.Sound>>) -> BaseResult<List<io.ixteto.core.data.model.Sound>> {
    override suspend fun invoke(result: BaseResult<List<io.ixteto.core.data.model.Sound>>) = result
}

/** The rows of the list above the categories go to its section. */
class LoadEffectCollector(private val fragment: MusicMainFragment) : suspend (List<EffectRow>) -> Unit {
    override suspend fun invoke(rows: List<EffectRow>) {
        fragment.navigator.value.submitList(rows, null)
    }
}

/** The recommended rows go to their section. */
class ListCollector(private val fragment: MusicMainFragment) : suspend (List<EffectRow>) -> Unit {
    override suspend fun invoke(rows: List<EffectRow>) {
        fragment.soundListHandler.value.submitList(rows, null)
    }
}

/** While the screen is started: every list of the view model and the player's events reach the screen. */
@Suppress("FunctionName")
fun SetLoadingJob(fragment: MusicMainFragment): suspend CoroutineScope.() -> Unit = {
    launch { EffectLoadCoroutine(fragment).run() }
    launch { UpdateFlowCollector(fragment).run() }
    launch { ListFlowCollector(fragment).run() }
    launch { CollectRecommendCoroutine(fragment)() }
    launch { CollectCountCoroutine(fragment)() }
    launch { CollectPlayerEventsCoroutine(fragment)() }
    launch { CollectErrorCoroutine(fragment)() }
}
