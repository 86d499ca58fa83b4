/*
 * Captures the layout as a bitmap after a short pause and the onCapture callback, then hands it to
 * one routine along with the binding, scope and onDone. On newer devices PixelCopy does the
 * capture asynchronously; on older ones the drawing cache is copied before run returns.
 */
package app.home2

import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import app.databinding.BubbleOverlayBinding
import kotlinx.coroutines.delay

class ScreenshotCaptureJob(
        private val onCapture: () -> Unit,
        private val layout: ConstraintLayout,
        private val window: Window,
        private val binding: BubbleOverlayBinding,
        private val scope: LifecycleCoroutineScopeImpl,
        private val onDone: () -> Unit
) {

    suspend fun run() {
        delay(50)

        onCapture()

        // PixelCopy needs API 26; older devices fall back to the drawing cache
        if (Build.VERSION.SDK_INT >= 26) {
            // The bitmap matches the layout's current size, so a layout with zero width or height
            // makes createBitmap throw.
            val bitmap = Bitmap.createBitmap(layout.width, layout.height, Bitmap.Config.ARGB_8888)
            val rect = Rect(0, 0, layout.width, layout.height)

            // The copy completes later, on the main looper, so run returns before the bitmap is
            // filled and before the follow-up routine runs.
            PixelCopy.request(
                    window,
                    rect,
                    bitmap,
                    PixelCopyListener(binding, scope, bitmap, onDone),
                    Handler(Looper.getMainLooper())
            )
        } else {
            layout.isDrawingCacheEnabled = true
            layout.buildDrawingCache(true)

            // The cache is copied into a separate bitmap before caching is switched off.
            val bitmap = Bitmap.createBitmap(layout.drawingCache)

            layout.isDrawingCacheEnabled = false

            kotlin.jvm.internal.m_2.Y0(binding, scope, bitmap, onDone)
        }
    }
}
