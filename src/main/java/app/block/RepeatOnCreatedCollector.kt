/*
 * Runs both fragment collectors while the lifecycle is at least CREATED, restarting them on each
 * return.
 */
package app.block

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.fragments.setting.account.block.BlockFragment
import kotlinx.coroutines.launch

suspend fun RepeatOnCreatedCollector(fragment: BlockFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
        // Separate launches let the two never-ending collections run side by side rather than one
        // blocking the other.
        launch { BlockInitCoroutine(fragment) }
        launch { CollectLoadingState(fragment) }
    }
}
