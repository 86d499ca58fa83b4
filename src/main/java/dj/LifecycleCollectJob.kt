/*
 * Restarts collecting the list state whenever the sheet's lifecycle reaches CREATED, cancelling
 * below it.
 */
package dj

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

internal suspend fun FeedTaggedProfilesBottomSheet.collectLifecycle() {
    repeatOnLifecycle(Lifecycle.State.CREATED) { launch { collectState() } }
}
