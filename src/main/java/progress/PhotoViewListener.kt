package progress

import android.view.View

/** Told how a photo preview is dragged: how far, when it's let go short, and when it's dragged off to close. */
interface PhotoViewListener {
    fun onDragProgress(view: View, progress: Float) {}

    fun restoreFromGesture(view: View, progress: Float) {}

    fun attemptDismiss(view: View) {}
}
