/*
 * Passes each recommendFlow value to SubmitFlagsSuspend. A call that has not finished is cancelled
 * as soon as a newer value is emitted.
 */
package app.sound2

import kotlinx.coroutines.flow.collectLatest

internal class CollectRecommendCoroutine(private val fragment: MusicMainFragment) {

    suspend operator fun invoke() {
        fragment.viewModel.recommendFlow
            .collectLatest(SubmitFlagsSuspend(fragment, null) as suspend (Any?) -> Unit)
    }
}
