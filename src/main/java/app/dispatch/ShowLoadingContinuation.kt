/*
 * Expands the fragment's binding via setExpanded(true) and throws if binding is null;
 * ShowLoadingLauncher runs it on Main.
 */
package app.dispatch

import kotlinx.coroutines.CoroutineScope

class ShowLoadingContinuation(
    val fragment: MusicBottomSheetFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val binding = fragment.binding!!
        binding.setExpanded(true)
    }
}
