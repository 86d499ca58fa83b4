/*
 * Dispatches a no-argument callback by kind: 0 pauses the player, 1 and 3 show loading, 2 and 4
 * hide it, and any other kind syncs the video to the player.
 */
package app.trimming

import app.viewmodel.execute
import io.ixteto.ui.ve.gallery.trimming.VEGalleryTrimmingActivity
import app.viewmodel.hideLoading
import app.viewmodel.showLoading

class PlayerActionReference(private val receiver: Any, private val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                // Only kind 0 needs an activity receiver; every other kind casts the receiver to
                // VideoPlayerViewModel.
                val activity = receiver as VEGalleryTrimmingActivity
                activity.getViewModel().execute(PausePlayer.INSTANCE)
            }
            1, 3 -> (receiver as VideoPlayerViewModel).showLoading()
            2, 4 -> (receiver as VideoPlayerViewModel).hideLoading()
            else -> (receiver as VideoPlayerViewModel).syncVideoToPlayer()
        }
    }
}
