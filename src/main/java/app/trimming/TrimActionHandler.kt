/*
 * Turns the trimming screen's click handlers into actions chosen by action id. Ids 0, 1 and 7, and
 * any unlisted id, change the video ratio. Id 2 closes the screen, 3 loads frames and 6 rotates
 * the video. Ids 4 and 5 move the motion layout to its end or start state.
 */
package app.trimming

import android.view.View
import app.viewmodel.execute
import app.trimming.ChangeVideoRatio as ChangeRatio
import io.ixteto.ui.ve.gallery.trimming.VEGalleryTrimmingActivity

class TrimActionHandler(private val activity: VEGalleryTrimmingActivity, private val actionId: Int) : (View) -> Unit {

    override fun invoke(view: View) {
        val activity = activity
        when (actionId) {
            0 -> {
                activity.getViewModel().execute(ChangeRatio(4, 5))
            }
            1 -> {
                activity.getViewModel().execute(ChangeRatio(4, 3))
            }
            2 -> {
                activity.finish()
            }
            3 -> {
                activity.getViewModel().execute(LoadMetaVideoFrames.INSTANCE)
            }
            4 -> {
                // Ids 4 and 5 only animate the layout and send nothing to the view model.
                activity.getBinding().motionLayout.transitionToEnd()
            }
            5 -> {
                activity.getBinding().motionLayout.transitionToStart()
            }
            6 -> {
                activity.getViewModel().execute(RotateVideo.INSTANCE)
            }
            7 -> {
                activity.getViewModel().execute(ChangeRatio(9, 16))
            }
            else -> {
                // Every id above 7 and every negative id falls here and selects 16:9.
                activity.getViewModel().execute(ChangeRatio(16, 9))
            }
        }
    }
}
