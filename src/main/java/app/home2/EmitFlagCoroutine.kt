/*
 * Coroutine body that emits the given flag to the view model's refreshingFlow.
 */
package app.home2

import kotlinx.coroutines.CoroutineScope

class EmitFlagCoroutine(val owner: FollowFeedViewModel, val visible: Boolean) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        owner.refreshingFlow.emit(visible)

    }
}
