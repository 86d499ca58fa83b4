/*
 * Lazily builds and caches two solid-colour placeholder bitmaps for the trimmer. One is
 * frame-sized, and the other is a blank 720x1280 bitmap that also serves as defaultFrame. Width is
 * derived from height, so reading frameWidth triggers frameHeight's dimension lookup first.
 */
package editor.trimmer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import io.ixteto.th.R
import q9.dimenPixelSize

class FrameHolder(private val context: Context) {

    val frameHeight: Int by lazy { computeSize(1) } // event 1 → height

    val bitmap: Bitmap by lazy { createFrame(false) }
    val blankBitmap: Bitmap by lazy { createFrame(true) }

    /** The frame that stands for a clip whose own frame can't be read (the export's cover). */
    val defaultFrame: Bitmap
        get() = blankBitmap
    val frameWidth: Int by lazy { computeSize(3) } // event 3 → width

    /**
     * Type 1 reads the height dimension, and any other type gives height*9/16. For example, a 160
     * px height yields a 90 px width.
     */
    private fun computeSize(eventType: Int): Int = if (eventType == 1) {
        dimenPixelSize(R.dimen.ve_editor_trimming_frame_height, context)
    } else {
        val height = frameHeight
        height * 9 / 16 // 9:16 aspect ratio
    }

    private fun createFrame(isBlank:Boolean): Bitmap {
        val config = Bitmap.Config.ARGB_8888
        val width = if(isBlank) 720 else frameWidth
        val height = if(isBlank) 1280 else frameHeight
        val drawFrame: (Bitmap) -> Unit = { bitmap ->
            val canvas = Canvas(bitmap)
            val color = if(isBlank) R.color.background_placeholder_color else R.color.frame_holder_color
            canvas.drawColor(context.getColor(color))
        }

        // On OOM: first retry after a GC, then keep halving the size
        var scale = 1
        var gcAttempted = false
        var result: Bitmap? = null
        // Loops until an allocation succeeds. The first failure triggers one retry after a GC, and
        // each later failure doubles scale, so 720x1280 becomes 360x640, then 180x320.
        while (true) {
            val reducedWidth = width / scale
            val reducedHeight = height / scale
            try {
                result = Bitmap.createBitmap(reducedWidth, reducedHeight, config).apply {
                    drawFrame(this)
                }
                break
            } catch (e: OutOfMemoryError) {
                if (!gcAttempted) {
                    System.gc()
                    gcAttempted = true
                } else {
                    scale = scale shl 1
                }
            }
        }
        // Non-null here because the loop only exits through the break that follows the assignment.
        return result!!
    }
}
