/*
 * Coroutine body that emits the given flag to the view model's loadingFlow.
 */
package app.home2

import kotlinx.coroutines.CoroutineScope

class EmitVisibilityCoroutine(val owner: FollowFeedViewModel, val visible: Boolean) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        owner.loadingFlow.emit(visible)

    }
}
