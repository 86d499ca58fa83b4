/*
 * Collects the view model's loading flag and hands each value to the fragment's showLoading
 * through a type-0 collector.
 */
package app.profile.flow

import kotlinx.coroutines.CoroutineScope

class LoadingStateCollector(
    private val fragment: ProfileFollowFragment
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.viewModel.loadingFlow.collect(
            ProfileFollowCollector(fragment, 0)
        )
    }
}
