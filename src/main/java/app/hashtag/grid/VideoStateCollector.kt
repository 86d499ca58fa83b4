/*
 * Forwards every value of the activity view model's videosFlow to an ActivityFlowCollector;
 * collect suspends for as long as that flow keeps emitting.
 */
package app.hashtag.grid

import collectors.ActivityFlowCollector
import io.ixteto.ui.v2.videogrid.hashtag.HashTagVideoGridActivity
import kotlinx.coroutines.CoroutineScope

class VideoStateCollector(activity: HashTagVideoGridActivity) {
    suspend fun CoroutineScope.collect() {
        activity.viewModel.videosFlow.collect(
            ActivityFlowCollector(activity, 22)
        )

    }
    val activity = activity
}
