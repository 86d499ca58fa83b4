/*
 * Runs ChannelResultCallbacks on a MainActivity each time the activity reaches STARTED, wrapped in
 * a class that can be launched as a suspend function of a CoroutineScope.
 */
package app.main.flow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.activities.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

private suspend fun MainActivity.MainActivityStartedJob() {
    // repeatOnLifecycle cancels the block when the activity drops below STARTED and starts it
    // again on return.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        ChannelResultCallbacks()
    }
}

/** The form MainActivity launches it in (R8's continuation is not needed). */
class MainActivityStartedJob(private val activity: MainActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.MainActivityStartedJob()
}
