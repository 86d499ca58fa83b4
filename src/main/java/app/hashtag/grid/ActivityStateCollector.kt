/*
 * Feeds each value of the view model's headerStateFlow to one HashTagVideoListCoroutine block; a
 * newer value cancels a block still running.
 */
package app.hashtag.grid

import io.ixteto.ui.v2.videogrid.hashtag.HashTagVideoGridActivity
import kotlinx.coroutines.flow.collectLatest

internal suspend fun ActivityStateCollector(activity: HashTagVideoGridActivity): Unit {
    activity.hashTagViewModel().headerStateFlow.collectLatest(HashTagVideoListCoroutine(activity, null) as suspend (Any?) -> Unit)
}
