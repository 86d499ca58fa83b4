/*
 * Adapts PixelCopy's completion callback. It ignores the result code and passes the binding,
 * scope, bitmap and onDone to the same routine that the pre-API-26 capture path calls directly.
 */
package app.home2

import android.graphics.Bitmap
import android.view.PixelCopy
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import app.databinding.BubbleOverlayBinding

class PixelCopyListener(
    private val binding: BubbleOverlayBinding,
    private val scope: LifecycleCoroutineScopeImpl,
    private val bitmap: Bitmap,
    private val onDone: () -> Unit
) : PixelCopy.OnPixelCopyFinishedListener {

    override fun onPixelCopyFinished(copyResult: Int) {
        kotlin.jvm.internal.m_2.Y0(binding, scope, bitmap, onDone)
    }
}
