package app.home2

import kotlinx.coroutines.flow.collectLatest

/**
 * Updates the booster views whenever the celeb period changes.
 */
internal suspend fun boosterStateObserver(fragment: HomeFragment) {
    // collectLatest cancels a pending update when a newer period arrives.
    fragment.sharedViewModel.tobeCelebPeriod.collectLatest { boosterVisibilityUpdater(it, fragment) }
}
