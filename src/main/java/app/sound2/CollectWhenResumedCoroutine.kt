/*
 * Starts LoadSoundsJob afresh each time the fragment reaches RESUMED and cancels it when the
 * fragment falls below that state. invoke suspends until the lifecycle is destroyed.
 */
package app.sound2

import androidx.lifecycle.Lifecycle
import support.CoroutineSupport
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

internal class CollectWhenResumedCoroutine(private val fragment: MusicMainFragment) {

    suspend operator fun invoke() {
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED, LoadSoundsJob(fragment, null) as suspend CoroutineScope.() -> Unit)
    }
}
