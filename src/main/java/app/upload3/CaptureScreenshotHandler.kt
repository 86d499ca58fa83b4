/*
 * Captures the current video frame from the player's SurfaceView and hands it to the photo editor.
 * An instance with any id other than 0 takes the clicked View, pauses playback and copies the
 * surface into a bitmap. The copy goes to a second instance with id 0, which dispatches
 * CaptureFrame. Every failure goes to UploadActionHandler with id 8.
 */
package app.upload3

import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.view.PixelCopy
import android.view.SurfaceView
import android.view.View
import android.widget.ImageView
import app.binding.MediaCardBinding
import app.capture.viewToBitmap
import events.OverlayEvent as CaptureFrame
import events.PlayEvent as PauseVideo
import timber.log.Timber
import app.viewmodel.dispatch
import io.ixteto.ui.ve.upload.main.UploadActivity

class CaptureScreenshotHandler(
    private val activity: UploadActivity,
    private val binding: MediaCardBinding,
    private val actionId: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (actionId) {
            0 -> {
                val bitmap = p1 as Bitmap
                val editorViewModel = activity.editorViewModel
                val source: ImageView = binding.photoEditor.source
                val photoEditor = activity.photoEditor
                // With no photo editor, the captured bitmap is dropped and nothing is dispatched.
                if (photoEditor != null) {
                    editorViewModel.dispatch(CaptureFrame(source, photoEditor, bitmap))
                }
            }
            else -> {
                p1 as View
                // The flag is set before the capture starts, and this class never clears it.
                activity.uploadViewModel.isCapturingFrame = true
                activity.editorViewModel.dispatch(PauseVideo)
                val view = binding.playerView.videoSurfaceView as SurfaceView
                val onSuccess = CaptureScreenshotHandler(activity, binding, 0)
                val onFailed = UploadActionHandler(activity, 8)
                var handlerThread: HandlerThread? = null
                try {
                    // The bitmap takes the surface's current size. A zero width or height makes
                    // createBitmap throw, and the catch below sends that to onFailed.
                    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                    // PixelCopy is only available from API 24
                    if (Build.VERSION.SDK_INT >= 24) {
                        // PixelCopy's callback runs on this thread's looper, so onSuccess and
                        // onFailed are called off the main thread.
                        val thread = HandlerThread("PixelCopier")
                        handlerThread = thread
                        thread.start()
                        PixelCopy.request(view, bitmap, { result ->
                            if (result == PixelCopy.SUCCESS) onSuccess(bitmap)
                            else onFailed(IllegalStateException("PixelCopy failed with result $result"))
                            // Quitting here lets the thread end once its single request has been
                            // answered.
                            handlerThread?.quitSafely()
                        }, Handler(thread.looper))
                    } else {
                        val result = runCatching { onSuccess(viewToBitmap(view)) }
                        val error = result.exceptionOrNull()
                        if (error != null) {
                            onFailed(error)
                        }
                    }
                } catch (e: Exception) {
                    // The thread is also quit here in case request threw after the thread was
                    // started.
                    handlerThread?.quitSafely()
                    Timber.tag("ScreenShotIssue").e(e)
                    onFailed(e)
                }
            }
        }
    }
}
