/*
 * Observes the view model's grid items for the sound grid activity and hands each latest value to
 * SoundListUpdateCoroutine. Because collectLatest is used, a newer value cancels handling still
 * running for an older one.
 */
package app.gallery.data

import io.ixteto.ui.v2.videogrid.sound.SoundVideoGridActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.CoroutineScope

class ObserveMainFlow(
    private val activity: SoundVideoGridActivity,
) : suspend (CoroutineScope) -> Unit {
    /** The form LaunchObserversCoroutine launches it in. */
    constructor(activity: SoundVideoGridActivity, @Suppress("UNUSED_PARAMETER") continuation: Any?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() =
        activity.viewModel
            .gridItems
            .collectLatest(SoundListUpdateCoroutine(activity, null) as suspend (Any?) -> Unit)
}
