package sound.mapping

import sound.library.SoundLibraryFragment
import io.ixteto.ui.ve.music.category.controller.model.VEMusicControllerChildEffect
import io.ixteto.ui.ve.upload.brisano.UploadBrisaNoActivity
import io.ixteto.ui.ve.upload.main.model.UploadResultEffect
/* Left out with kind 3 below:
import io.ixteto.util.customview.dialog.calendar.fragment.model.CalendarFragmentEffect
*/
import kotlinx.coroutines.flow.FlowCollector
import upload.progress.UploadProgressDialog

// The kind selects the receiver type and the handler each emitted value goes to.
class EffectCollector(
    private val receiver: Any,
    private val kind: Int,
) : FlowCollector<Any?> {
    /**
     * Each branch casts both receiver and value, so a kind paired with the wrong receiver or value
     * throws; a null value also throws.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val fragment = receiver as ThemeMusicFragment
                fragment.handleChildEffect(value as VEMusicControllerChildEffect)
            }

            1 -> {
                val flag = value as Boolean
                val activity = receiver as UploadBrisaNoActivity
                activity.showLoading(flag)
            }

            2 -> {
                val dialog = receiver as UploadProgressDialog
                dialog.handleUploadResult(value as UploadResultEffect)
            }

            /* Left out: kind 3 (the calendar page's effects, CalendarFragmentEffect: no file holds them and the
               month page's view model sends none).

            else -> {
                val effect = value as CalendarFragmentEffect
                val fragment = receiver as SoundLibraryFragment
                fragment.handleEffect(effect)
            }
            */
        }
    }
}
