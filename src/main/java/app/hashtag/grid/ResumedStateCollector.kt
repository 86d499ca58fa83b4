/*
 * Runs LoadPointsJob for the activity each time it reaches RESUMED and cancels it on pause, so the
 * work restarts on every resume.
 */
package app.hashtag.grid

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.v2.videogrid.hashtag.HashTagVideoGridActivity
import kotlinx.coroutines.CoroutineScope

class ResumedStateCollector(activity: HashTagVideoGridActivity){
    suspend fun CoroutineScope.collect(){
        activity.repeatOnLifecycle(
            Lifecycle.State.RESUMED,
            LoadPointsJob(activity, null)
        )
    }
    val activity = activity
}
