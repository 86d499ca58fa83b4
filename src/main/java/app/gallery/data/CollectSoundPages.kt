/*
 * Looks up the sound-info flow for the current sound's id and type, wraps it with start, error and
 * completion handlers, and passes each emitted value to a ResultCollector bound to the view model.
 */
package app.gallery.data

import app.pages.SharedFlowHandlers
import app.search.browser.SharedFlowLambdas
import yg.SoundKey
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion

class CollectSoundPages(
    private val viewModel: SoundPlayerViewModel,
) {
    suspend operator fun invoke() {
        val source = viewModel.soundInfoSource
            .invoke(SoundKey(viewModel.sound.id, viewModel.sound.type))
        source
            .onStart(SoundFlowLambdas(2, null))
            .catch(SharedFlowLambdas(16, null))
            .onCompletion(SharedFlowHandlers(12, null)).collect(
            ResultCollector(
                viewModel
            )
        )
    }
}
