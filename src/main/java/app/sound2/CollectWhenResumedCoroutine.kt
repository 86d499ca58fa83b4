package app.sound2

import androidx.lifecycle.Lifecycle
import support.CoroutineSupport

internal class CollectWhenResumedCoroutine(private val fragment: MusicMainFragment) {

    suspend operator fun invoke() {
        // LoadSoundsJob is tied to the fragment's RESUMED state, unlike SetLoadingJob's STARTED.
        CoroutineSupport.repeatOnLifecycle(fragment, Lifecycle.State.RESUMED, LoadSoundsJob(fragment))
    }
}
