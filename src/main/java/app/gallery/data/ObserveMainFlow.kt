package app.gallery.data

import io.ixteto.ui.v2.videogrid.sound.SoundVideoGridActivity
import kotlinx.coroutines.flow.collectLatest

class ObserveMainFlow(
    private val activity: SoundVideoGridActivity,
) {
    /**
     * A newer grid list cancels an update that is still in progress.
     */
    suspend operator fun invoke() =
        activity.viewModel
            .gridItems
            .collectLatest(SoundListUpdateCoroutine(activity, null) as suspend (Any?) -> Unit)
}
