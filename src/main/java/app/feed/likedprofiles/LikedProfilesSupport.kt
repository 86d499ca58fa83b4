package app.feed.likedprofiles

import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.Profile
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/** The actions of the liked-profiles screen's view model. */
interface ClearLoadingJob

/** Loads the next page of the feed's likers; [isLike] tells whether the current profile liked it. */
data class LoadLikedProfiles(val feedId: Int, val isLike: Boolean) : ClearLoadingJob

/** The screen's effects: the loading footer shows while a page loads and hides after it. */
enum class CreatorsAction { Select, Deselect }

/** Starts the screen's collectors while its view exists. */
class ViewCollectorsLauncher(private val fragment: LikedProfilesBottomSheet, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch(block = ProfileStateCollector(fragment))
        scope.launch(block = EffectCollector(fragment))
    }
}

/** A page starts loading: the loading footer shows. */
class PageLoadStart(private val viewModel: LikedProfilesViewModel, continuation: Continuation<*>?) :
    suspend (FlowCollector<Nothing>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Nothing>) {
        viewModel.effects.emit(CreatorsAction.Select)
    }
}

/** A page load ended: the loading footer hides. */
class FlowAction(continuation: Continuation<*>?, private val viewModel: LikedProfilesViewModel, private val kind: Int) :
    suspend (FlowCollector<Nothing>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Nothing>, cause: Throwable?) {
        viewModel.effects.emit(CreatorsAction.Deselect)
    }
}

/** A loaded page joins the list; a failed one is shown as an error. */
class LikedProfilesPageCollector(
    private val viewModel: LikedProfilesViewModel,
    private val scope: CoroutineScope,
    private val appendScope: CoroutineScope,
) : FlowCollector<BaseResult<List<Profile>>> {
    override suspend fun emit(value: BaseResult<List<Profile>>) {
        when (value) {
            is BaseResult.Success -> ProfilePageAppender(viewModel, value.data)(appendScope)
            is BaseResult.SuccessNoData -> ProfilePageAppender(viewModel, emptyList())(appendScope)
            is BaseResult.Failure -> viewModel.handleError(value.exception)
        }
    }
}

/** The follow screen's callbacks: kind 4 shows the loading state, 5 hides it. */
class ViewModelCallback(private val viewModel: LikedProfilesViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 4) viewModel.showLoading() else viewModel.hideLoading()
    }
}

/** Shows what went wrong with an unfollow: a thrown error or a failed result. */
class ViewModelResultHandler(private val viewModel: LikedProfilesViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (value) {
            is Throwable -> viewModel.handleError(value)
            is BaseResult.Failure<*> -> viewModel.handleError(value.exception)
        }
    }
}

class StartCallback(private val callback: () -> Unit, continuation: Continuation<*>?) : suspend (FlowCollector<Nothing>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Nothing>) = callback()
}

class HandlerFlowAction(private val handler: (Any?) -> Unit, continuation: Continuation<*>?, private val kind: Int) :
    suspend (FlowCollector<Nothing>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Nothing>, error: Throwable) = handler(error)
}

class EndCallback(private val callback: () -> Unit, continuation: Continuation<*>?, private val kind: Int) :
    suspend (FlowCollector<Nothing>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Nothing>, cause: Throwable?) = callback()
}

class RefreshResultCollector(private val handler: (Any?) -> Unit) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = handler(value)
}

/* A follow request's result as the view model reads it: a failure carries the server's error. */

/** The server's error text of a failure. */
class ErrorDetail(val detail: String)

suspend fun <T> BaseResult<T>.suspendOnError(block: suspend BaseResult.Failure<T>.() -> Unit): BaseResult<T> {
    if (this is BaseResult.Failure) block()
    return this
}

suspend fun <T> BaseResult<T>.suspendOnSuccess(block: suspend BaseResult<T>.() -> Unit): BaseResult<T> {
    if (this !is BaseResult.Failure) block()
    return this
}

/** Failures other than the server's error response; a BaseResult has none, suspendOnError handles its failures. */
fun <T> BaseResult<T>.onFailure(block: (Throwable) -> Unit): BaseResult<T> = this

fun BaseResult.Failure<*>.parseErrorBodyOrNull(): ErrorDetail? = exception.errorMessage?.let { ErrorDetail(it) }

fun BaseResult.Failure<*>.message(): String? = exception.message
