/*
 * Restarts SetLoadingJob on every move to STARTED and cancels it on falling below. The call
 * returns only after the lifecycle is destroyed.
 */
package app.sound2

import androidx.lifecycle.Lifecycle
import support.CoroutineSupport
import androidx.lifecycle.repeatOnLifecycle

internal class CollectWhenStartedCoroutine(private val fragment: MusicMainFragment) {

    suspend operator fun invoke() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED, SetLoadingJob(fragment))
    }
}
