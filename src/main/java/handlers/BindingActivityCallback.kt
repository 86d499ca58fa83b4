package handlers

import app.binding.SoundDetailBinding
import app.sound.event.SoundEvent
import event.SeekEvent
import io.ixteto.ui.ve.music.detail.VEMusicDetailActivity

/**
 * A two-argument callback of a screen's binding and activity that R8 grouped as one class
 * switching on [kind] (its other kinds are the camera's, in app.camera.MultiActionLambda, which
 * stays out of the build). Kind 1: the music detail slider's drag ends at [p1] percent of the
 * sound ([p2]: moved by the user): the list follows, the preview seeks there (ms) and plays on.
 */
class BindingActivityCallback(private val kind: Int, private val arg1: Any?, private val arg2: Any?) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            1 -> {
                val progress = (p1 as Number).toFloat()
                val fromUser = p2 as Boolean
                val binding = arg1 as SoundDetailBinding
                val activity = arg2 as VEMusicDetailActivity
                binding.setFavorite(false)
                if (fromUser) {
                    VEMusicDetailActivity.onSliderMoved(activity, progress)
                }
                activity.scrollToProgress(progress)
                // A percentage of the sound: 25 on a 120000 ms sound seeks to 30000 ms.
                val positionMs = (progress * activity.viewModel.totalDurationMs / 100).toInt()
                activity.viewModel.dispatch(SeekEvent(positionMs))
                val viewModel = activity.viewModel
                lz.f0_2.w0(SoundEvent(viewModel.authLocalRepo.getCachingProfileId(), viewModel.sound.id, 2, 0))
                viewModel.isAutoPlay = true
            }
        }
        return Unit
    }
}
