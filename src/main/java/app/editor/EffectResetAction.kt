/*
 * Runs one of three view model actions chosen by classId. With 0 it hides progress and sends the
 * export-screen effect, and with 1 it clears the selected visual effect.
 */
package app.editor

import app.viewmodel.sendEvent
import editor.action.OpenExportScreen
import app.editor.DelegatingFunction as PlayerAction

class EffectResetAction(
    private val viewModel: EditorMainViewModel,
    private val classId: Int
) : () -> Unit {
    override fun invoke() {
        when (this.classId) {
            0 -> {
                viewModel.hideProgress()
                viewModel.sendEffect(OpenExportScreen.INSTANCE)
            }
            1 -> {
                viewModel.selectedVisualEffect = null
            }
            else -> {
                val currentEffects = viewModel.effects
                // Extra effects come first: extras [a] with effects [b, c] give [a, b, c], which
                // are applied with player action 3.
                val combinedEffects = viewModel.extraEffects + currentEffects
                viewModel.applyEffects(combinedEffects, PlayerAction(viewModel.videoPlayer, 3))
            }
        }
    }
}
