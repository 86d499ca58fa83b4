package app.hashtag.grid

import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.HashTag
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The hashtag grid's steps as its Java collectors launch them (R8 kept each as a class built with the view
// model and its values); R8's continuation argument is not needed.

/** A page of videos failed to load: the error is shown and the refresh ends. */
class HashTagErrorCoroutine(
    private val viewModel: HashTagViewModel,
    private val exception: ResponseException,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.isRefreshing = false
        viewModel.handleError(exception)
    }
}

/** The hashtag was loaded: it is stored and shown in the grid's header (HashTagItemEmitter). */
class HashTagUpdateCoroutine(
    private val viewModel: HashTagViewModel,
    private val hashTag: HashTag,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = HashTagItemEmitter(viewModel, hashTag)
}
