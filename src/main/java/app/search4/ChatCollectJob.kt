/*
 * Collects the view model's keyword state into an EffectAdapter built with kind 2.
 */
package app.search4

import effects2.EffectAdapter

class ChatCollectJob(private val viewModel: ChatSelectionViewModel) {
    suspend fun run() {
        viewModel.keywordState.collect(EffectAdapter(viewModel, 2))
    }
}
