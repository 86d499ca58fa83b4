/*
 * Suspend lambda that starts ViewCollectorsLauncher whenever the fragment reaches CREATED. It
 * cancels that work when the lifecycle drops below CREATED and starts it again on return.
 */
package app.feed.likedprofiles

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class LifecycleStateCollector(
    private val fragment: LikedProfilesBottomSheet
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED, ViewCollectorsLauncher(fragment, null))
    }
}
