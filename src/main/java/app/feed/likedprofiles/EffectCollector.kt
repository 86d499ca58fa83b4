/*
 * Suspend lambda that collects the fragment's view-model effects with collectLatest and hands each
 * one to a SelectionStateHandler. A newer effect cancels any handling that is still in progress.
 */
package app.feed.likedprofiles

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class EffectCollector(
    private val fragment: LikedProfilesBottomSheet
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(
        scope: CoroutineScope,
    ) {
        fragment.getViewModel().effects.collectLatest(SelectionStateHandler(fragment))
    }
}
