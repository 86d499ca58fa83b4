/*
 * Observes the view model's read-only feed items and hands each latest list to
 * SoundListSubmitCoroutine. A newer list cancels handling of the older one, and the coroutine
 * scope argument is ignored.
 */
package app.gallery.data

import io.ixteto.ui.v2.videogrid.sound.SoundVideoGridActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.CoroutineScope

class ObserveSoundFlow(
    private val activity: SoundVideoGridActivity,
) : suspend (CoroutineScope) -> Unit {
    /** The form LaunchObserversCoroutine launches it in. */
    constructor(activity: SoundVideoGridActivity, @Suppress("UNUSED_PARAMETER") continuation: Any?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() =
        activity.viewModel
            .feedItemsReadOnly
            .collectLatest(SoundListSubmitCoroutine(activity, null) as suspend (Any?) -> Unit)
}
