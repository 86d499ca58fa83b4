/*
 * Runs the intent and event collectors in parallel while the fragment is resumed; pausing cancels
 * both and resuming starts them again.
 */
package region

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.v2.userregion.RegionSelectionFragment
import kotlinx.coroutines.launch

internal suspend fun collectRegionLifecycle(fragment: RegionSelectionFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        launch { collectCountryList(fragment) }
        launch { collectShowEffects(fragment) }
    }
}
