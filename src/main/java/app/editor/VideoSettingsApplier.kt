/*
 * Applies an UpdateConfig to the editor view model by marking it changed, replacing the ratio,
 * effects and segments, and reloading the player. The ratio is set before setVideoSize, so the
 * player takes the new size before the effects are reapplied.
 */
package app.editor

import editor.action.UpdateConfig
import app.inbox2.calculateSize
import kotlinx.coroutines.CoroutineScope

internal class VideoSettingsApplier(
    private val state: UpdateConfig,
    private val viewModel: EditorMainViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A config with no changes leaves the model untouched, including hasChanges.
        if (!state.hasChangedConfig) return

        with(viewModel) {
            hasChanges = true

            if (state.isMuteOriginalMusic) {
                videoVolumeState.value = 0.0f
            }

            videoRatio = state.ratio
            visualEffects.clear()
            visualEffects.addAll(state.typedEffects)
            videoInfosState.value = state.segments
            addVideoToPlayer()
            videoPlayer.setVideoSize(videoRatio.calculateSize())

            applyEffects(visualEffects, null)
        }
    }
}
