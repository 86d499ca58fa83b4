/*
 * Passes each countFlow value to LoadPageSuspend. collectLatest cancels an unfinished call when a
 * newer value arrives.
 */
package app.sound2

import kotlinx.coroutines.flow.collectLatest

internal class CollectCountCoroutine(private val fragment: MusicMainFragment) {

    suspend operator fun invoke() {
        fragment.viewModel.countFlow
            .collectLatest(LoadPageSuspend(fragment, null) as suspend (Any?) -> Unit)
    }
}
