/*
 * Reacts to an editor's transition callbacks by animating the delete area. When the delete view is
 * shown, the layoutOffsets crossfade starts, haptic feedback is given and the view is resized with
 * motionStateHelper's value. When it is hidden or the transition is reset, the crossfade is
 * undone, and hiding also resizes the view with stickerOffsetHelper's value. The other callbacks
 * do nothing.
 */
package app.upload3

import android.graphics.Rect
import android.graphics.drawable.TransitionDrawable
import android.widget.FrameLayout
import app.editor.ui.TransitionListener
import io.ixteto.ui.ve.upload.main.UploadActivity
import io.ixteto.ui.ve.upload.main.deleteView

class UploadTransitionListener(private val activity: UploadActivity) : TransitionListener {

    override fun onStart() {
    }

    override fun onRectChanged(param1Rect: Rect) {
    }

    /**
     * Snaps the drawable back to its first layer without animating.
     */
    override fun onTransitionReset() {
        (activity.layoutOffsets.value as TransitionDrawable).resetTransition()
    }

    override fun onDeleteShown() {
        (activity.layoutOffsets.value as TransitionDrawable).startTransition(200)
        val binding = activity.binding.mediaBinding
        val deleteView: FrameLayout = binding.deleteView
        com.bumptech.glide.ViewHelpers.performHapticFeedback(deleteView, 1)
        // The delayed transition must begin before resizeView so that the size change is animated
        // rather than applied at once.
        androidx.transition.TransitionManager.beginDelayedTransition(deleteView, androidx.transition.AutoTransition())
        UploadActivity.resizeView(activity, deleteView, activity.motionStateHelper.value)
    }

    override fun onEnd() {
    }

    override fun onDeleteHidden() {
        (activity.layoutOffsets.value as TransitionDrawable).resetTransition()
        val binding = activity.binding.mediaBinding
        // The same order holds here, so the shrink back is animated too.
        androidx.transition.TransitionManager.beginDelayedTransition(binding.deleteView, androidx.transition.AutoTransition())
        val deleteView: FrameLayout = binding.deleteView
        UploadActivity.resizeView(activity, deleteView, activity.stickerOffsetHelper.value)
    }

    override fun onIdle() {
    }

    override fun onCancel() {
    }
}
