package app.gallery.data

import io.ixteto.ui.v2.videogrid.sound.SoundVideoGridActivity

/**
 * Suspends for as long as effectFlow emits, so it must run in its own coroutine.
 */
internal suspend fun SoundVideoGridActivity.gridFlowCollector() {
    viewModel.effectFlow.collect { effect ->
        handleEffect(effect)
    }
}
