/*
 * Removes the creator with the given profileId from the follow feed and publishes the shorter
 * list; if the list becomes empty, it reloads through FollowFeedCollector instead.
 */
package app.home2

import app.util2.CoroutineLauncher
import io.ixteto.core.data.model.CreatorEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class RemoveCreatorCoroutine(
    val feedFlow: MutableStateFlow<MutableList<CreatorEntity?>?>,
    val repository: FollowFeedViewModel,
    val profileId: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null list ends the call without emitting anything.
        val value = feedFlow.value ?: return
        // Works on a copy, so the list still held by the StateFlow is not changed.
        val list = value.toMutableList().toMutableList()
        val iterator: MutableIterator<*> = list.iterator()
        while (true) {
            if (!iterator.hasNext()) {
                break
            } else {
                val entity = iterator.next() as CreatorEntity?
                if (entity != null && entity.profileId == profileId) {
                    iterator.remove()
                    // Only the first match goes and null entries are skipped; for example, [7, 3,
                    // 7] with profileId 7 leaves [3, 7].
                    break
                }
            }
        }
        // An emptied list is never emitted; the previous removeJob is cancelled and the feed is
        // reloaded.
        if (list.isEmpty()) {
            repository.removeJob?.cancel()
            repository.removeJob =
                CoroutineLauncher.launchInScopeSecond(repository, FollowFeedCollector(repository, null))
        } else {
            feedFlow.emit(list)
        }
    }
}
