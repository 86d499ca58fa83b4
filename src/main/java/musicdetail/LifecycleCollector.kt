/*
 * Runs a SetupLambda for the activity each time it reaches RESUMED; repeatOnLifecycle cancels that
 * block when the activity drops below RESUMED and restarts it on the next resume.
 */
package musicdetail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.ve.music.detail.VEMusicDetailActivity
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope

class LifecycleCollector(
    private val activity: VEMusicDetailActivity
) : suspend (CoroutineScope) -> Unit, Serializable {
    /**
     * The continuation argument is ignored.
     */
    constructor(activity: VEMusicDetailActivity, continuation: kotlin.coroutines.Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) {
        val state = Lifecycle.State.RESUMED
        val generator = SetupLambda(activity, null) as suspend CoroutineScope.() -> Unit
        activity.repeatOnLifecycle(state, generator)
    }
}
