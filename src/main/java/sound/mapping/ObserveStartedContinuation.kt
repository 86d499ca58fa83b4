/*
 * Runs effect collection and row syncing concurrently each time the fragment reaches STARTED,
 * cancelling both below it.
 */
package sound.mapping

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

suspend fun observeStarted(fragment: ThemeMusicFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch { collectMappings(fragment) }
        launch { syncMappings(fragment) }
    }
}
