/*
 * Receives values from the music detail screen's flows and applies them to the activity. Loading
 * flags toggle the loading view, slider effects move the range slider's start and indicator, and
 * applied music effects close the screen and pass the sound and its effects to the editor view
 * model.
 */
package musicdetail

import app.editor.action.AddMusicEffects
import app.binding.SoundDetailBinding
import app.effects2.ApplyMusicEffects
import effect.SliderUpdateEffect
import effect.VEMusicDetailEffect
import io.ixteto.ui.ve.music.detail.VEMusicDetailActivity
import kotlinx.coroutines.flow.FlowCollector
import app.video.metadata.dispatch

// kind 0 forwards the loading state, any other kind handles the detail effects
class DetailFlowCollector(
    private val activity: VEMusicDetailActivity,
    private val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (kind == 0) {
            // Values of kind 0 must be Boolean, or the cast throws.
            activity.showLoading(value as Boolean)
        } else {
            val effect = value as VEMusicDetailEffect
            if (effect is SliderUpdateEffect) {
                val binding = activity.binding as SoundDetailBinding
                val slider = binding.rangeSlider
                slider.setStartPercent(effect.startPercent)
                slider.setIndicatorPercent(effect.indicatorPercent)
            } else if (effect is ApplyMusicEffects) {
                // -1 is RESULT_OK for the caller; the dispatch below still runs because finish()
                // does not return early.
                activity.setResult(-1)
                activity.finish()
                activity.editorViewModel.dispatch(AddMusicEffects(effect.sound, effect.musicEffects))
            }
        }
    }
}
