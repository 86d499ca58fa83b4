package feed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/*
 * The start, catch and completion hooks of the app view model's background flows (R8 lambda
 * groups, numbered by kind): they do nothing, so a failed load is dropped and the flow ends.
 */

/** A flow's start hook that does nothing. */
class FlowStartAction(private val kind: Int, continuation: Continuation<*>? = null) : suspend (FlowCollector<Nothing>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Nothing>) {}
}

/** A flow's catch or completion hook that drops the cause. */
class FlowErrorAction(private val kind: Int, continuation: Continuation<*>? = null) : suspend (FlowCollector<Nothing>, Throwable?) -> Unit {
    /** The form the liked-videos tab's load names: R8's continuation, the view model, the kind. */
    constructor(continuation: Continuation<*>?, @Suppress("UNUSED_PARAMETER") owner: Any?, kind: Int) : this(kind, continuation)

    override suspend fun invoke(collector: FlowCollector<Nothing>, cause: Throwable?) {}
}

/** The marketing popup info failed to load: the popup flow goes on as when the push is not refused. */
class PopupInfoLoadHandler(
    continuation: Continuation<*>?,
    private val viewModel: AppViewModel,
    private val kind: Int,
) : suspend (FlowCollector<Nothing>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Nothing>, cause: Throwable) {
        AppViewModel.handleMarketingResult(viewModel, false)
    }
}

typealias LoadStartLambda = FlowStartAction
typealias FeedViewStartLambda = FlowStartAction
typealias FlowCompletionAction = FlowErrorAction
typealias CompletionLambda = FlowErrorAction
typealias FeedViewCompletionLambda = FlowErrorAction
typealias FeedViewCatchLambda = FlowErrorAction

/** The view time results: a success updates the points balance and the watch-to-earn points. */
typealias FeedViewResultCollector = ResultCollector2

typealias FollowStartLambda = FlowStartAction
typealias FlowCompletionLambda = FlowErrorAction
typealias FlowCatchLambda = FlowErrorAction

/** The result of a follow sent again once online: the use case has already applied it. */
class FollowResultCollector : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {}
}
