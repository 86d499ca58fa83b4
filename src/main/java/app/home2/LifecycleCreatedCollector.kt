package app.home2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [InitCoroutine] each time the fragment reaches the CREATED state.
 */
internal suspend fun lifecycleCreatedCollector(fragment: HomeRecommendFragment) {
    // Suspends until the lifecycle is destroyed, rerunning the block on each CREATED entry.
    fragment.repeatOnLifecycle(Lifecycle.State.CREATED, InitCoroutine(fragment, null) as suspend CoroutineScope.() -> Unit)
}
