package app.home2

import app.model.CreatorItem
import app.model.ShimmerItem
import io.ixteto.core.data.model.CreatorEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

// The following tab's recommended creators (the carousel after its feed pages): the steps of FollowFeedViewModel
// that the Java steps (ResultHandler, SuccessListHandler, RetrySuspend, RefreshSuspend) and RemoveCreatorCoroutine
// launch, under the names they give them.

/** Loads the recommended creators into the carousel (contentFlowCollector), as RemoveCreatorCoroutine launches it. */
class FollowFeedCollector(private val viewModel: FollowFeedViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = contentFlowCollector(scope, viewModel)
}

/** The creators' load shows or ends its loading flag. */
class LoadingStateUpdate(private val viewModel: FollowFeedViewModel, private val loading: Boolean, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadingFlow.emit(loading)
}

/** The creators' refresh shows or ends its refreshing flag. */
class RefreshStateUpdate(private val viewModel: FollowFeedViewModel, private val refreshing: Boolean, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.refreshingFlow.emit(refreshing)
}

/** A failed load: the carousel shows its one closing card (a creator of id 0), which leads to the Recommend tab. */
class CreatorEmitter(private val viewModel: FollowFeedViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = CreatorEmitter(viewModel)
}

suspend fun CreatorEmitter(viewModel: FollowFeedViewModel) = viewModel.followState.emit(mutableListOf(NO_CREATOR))

/** The closing card: no creator (id 0). */
val NO_CREATOR = CreatorEntity(0, "", "", "", "", "")

/** A loaded list of creators goes into the carousel; an empty one changes nothing. */
class EmitCreatorsIfNotEmptyLambda(
    private val viewModel: FollowFeedViewModel,
    private val creators: List<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (creators.isNotEmpty()) viewModel.followState.emit(creators.map { it as CreatorEntity? }.toMutableList())
    }
}

/**
 * The values of [source] once it has one. Kind 2 (the creators) hands the carousel its rows: a creator as a
 * CreatorItem, a creator still loading (null) as a placeholder.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> MappedFlow(source: MutableStateFlow<T?>, kind: Int): Flow<Any> = when (kind) {
    2 -> source.filterNotNull().map { list ->
        (list as List<CreatorEntity?>).mapIndexed { index, creator ->
            if (creator == null) ShimmerItem(index, -1 - index) else CreatorItem(index, creator.profileId, creator)
        }
    }
    else -> source.filterNotNull()
}

/** The creators' load failed (its catch): ViewModelSuspendLambda kind 4 shows the closing card (CreatorEmitter). */
@Suppress("UNCHECKED_CAST", "FunctionName", "UNUSED_PARAMETER")
internal fun <T> PagingErrorAction(completion: Continuation<*>?, scope: CoroutineScope, viewModel: FollowFeedViewModel) =
    feed.ViewModelSuspendLambda(scope, viewModel) as suspend FlowCollector<T>.(Throwable) -> Unit
