package app.gallery.data

import io.ixteto.ui.v2.videogrid.sound.SoundVideoGridActivity
import kotlinx.coroutines.flow.collectLatest

class ObserveQueueFlow(
    private val activity: SoundVideoGridActivity,
) {
    /**
     * A newer event cancels the handling of the previous one.
     */
    suspend operator fun invoke() =
        activity.viewModel
            .events
            .collectLatest(EmitSoundItemJob(activity)::invoke)
}
