/*
 * Feeds each value of the view model's statusFlow to one HashTagVideoGridRefreshCoroutine block; a
 * newer value cancels a block still running.
 */
package app.hashtag.grid

import io.ixteto.ui.v2.videogrid.hashtag.HashTagVideoGridActivity
import kotlinx.coroutines.flow.collectLatest

internal suspend fun ActivityStatusCollector(activity: HashTagVideoGridActivity): Unit {
    activity.hashTagViewModel().statusFlow.collectLatest(HashTagVideoGridRefreshCoroutine(activity, null) as suspend (Any?) -> Unit)
}
