/*
 * Observes the view model's events for the sound grid activity and passes each latest event to an
 * EmitSoundItemJob. A new event cancels the handler still running for the previous one.
 */
package app.gallery.data

import io.ixteto.ui.v2.videogrid.sound.SoundVideoGridActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.CoroutineScope

class ObserveQueueFlow(
    private val activity: SoundVideoGridActivity,
) : suspend (CoroutineScope) -> Unit {
    /** The form LaunchObserversCoroutine launches it in. */
    constructor(activity: SoundVideoGridActivity, @Suppress("UNUSED_PARAMETER") continuation: Any?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() =
        activity.viewModel
            .events
            .collectLatest(EmitSoundItemJob(activity)::invoke)
}
