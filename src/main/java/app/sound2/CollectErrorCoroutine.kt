/*
 * Passes each errorFlow value to ShowErrorMessage. A newer error cancels display work still
 * running for the previous one.
 */
package app.sound2

import kotlinx.coroutines.flow.collectLatest

internal class CollectErrorCoroutine(private val fragment: MusicMainFragment) {

    suspend operator fun invoke() {
        fragment.viewModel.errorFlow
            .collectLatest(ShowErrorMessage(fragment, null) as suspend (Any?) -> Unit)
    }
}
