package app.home2

import app.home2.HomeFragment2 as HomeFragment
import kotlinx.coroutines.flow.collectLatest

/**
 * Updates the booster views whenever the celeb period changes.
 */
internal suspend fun boosterStateObserver(fragment: HomeFragment) {
    // collectLatest cancels a pending update when a newer period arrives.
    fragment.sharedViewModel.tobeCelebPeriod.collectLatest { boosterVisibilityUpdater(it, fragment) }
}

/** [boosterStateObserver] as the home screen's resumed block launches it (StartLoadingCoroutine); R8's continuation is not needed. */
class BoosterStateObserver(
    private val fragment: HomeFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = boosterStateObserver(fragment)
}
