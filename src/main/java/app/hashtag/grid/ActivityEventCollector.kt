/*
 * Feeds each value of the view model's itemFlow to one HashTagVideoGridSyncCoroutine block; a
 * newer value cancels a block still running.
 */
package app.hashtag.grid

import io.ixteto.ui.v2.videogrid.hashtag.HashTagVideoGridActivity
import kotlinx.coroutines.flow.collectLatest

internal suspend fun ActivityEventCollector(activity: HashTagVideoGridActivity): Unit {
    activity.hashTagViewModel().itemFlow.collectLatest(HashTagVideoGridSyncCoroutine(activity, null) as suspend (Any?) -> Unit)
}
