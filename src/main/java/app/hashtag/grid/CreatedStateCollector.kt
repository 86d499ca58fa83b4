/*
 * Starts HashTagVideoGridStartCoroutine on the activity each time its lifecycle reaches CREATED,
 * and cancels it when the lifecycle drops below that state.
 */
package app.hashtag.grid

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.v2.videogrid.hashtag.HashTagVideoGridActivity
import kotlinx.coroutines.CoroutineScope

class CreatedStateCollector(activity: HashTagVideoGridActivity) {
    suspend fun CoroutineScope.collect() {
        // collect suspends until the activity is destroyed.
        activity.repeatOnLifecycle(
            Lifecycle.State.CREATED,
            HashTagVideoGridStartCoroutine(activity, null) as suspend CoroutineScope.() -> Unit
        )
    }
    val activity = activity
}
