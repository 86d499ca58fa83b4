package app.gallery.data

import app.pages.SharedFlowHandlers
import app.search.browser.SharedFlowLambdas
import yg.SoundKey

class CollectSoundPages(
    private val viewModel: SoundPlayerViewModel,
) {
    suspend operator fun invoke() {
        // The key pairs the sound's id with its type, so both must be set before collecting.
        val source = viewModel.soundInfoSource
            .Q(SoundKey(viewModel.sound.id, viewModel.sound.type))
        // The source passes through three wrapping stages before each result reaches the
        // collector.
        oz.t_2(
            oz.x_2(
                oz.v_2(SoundFlowLambdas(2, null), source),
                SharedFlowLambdas(16, null)
            ),
            SharedFlowHandlers(12, null)
        ).collect(
            ResultCollector(
                viewModel
            )
        )
    }
}
