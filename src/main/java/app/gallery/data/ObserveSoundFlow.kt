package app.gallery.data

import io.ixteto.ui.v2.videogrid.sound.SoundVideoGridActivity
import kotlinx.coroutines.flow.collectLatest

class ObserveSoundFlow(
    private val activity: SoundVideoGridActivity,
) {
    /**
     * A newer feed item list cancels a submit that is still in progress.
     */
    suspend operator fun invoke() =
        activity.viewModel
            .feedItems
            .collectLatest(SoundListSubmitCoroutine(activity, null) as suspend (Any?) -> Unit)
}
