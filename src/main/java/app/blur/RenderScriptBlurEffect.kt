/*
 * Blurs bitmaps in place with RenderScript's intrinsic blur, copying the result back into the same
 * bitmap that applyEffect returns, so drawTo only paints that bitmap with bitmap filtering. A
 * typed output allocation is kept across calls and rebuilt only when the bitmap size changes,
 * while the input allocation is created and freed on every call. destroy releases the script, the
 * RenderScript context and the cached output.
 */
package app.blur

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

@Suppress("deprecation")
internal class RenderScriptBlurEffect(context: Context) : MediaRenderer {
    private val renderScript = RenderScript.create(context)

    private val blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))

    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)

    /**
     * Starting at -1 makes the first call allocate an output, since no bitmap has that size.
     */
    private var cachedWidth = -1
    private var cachedHeight = -1

    private var outputAllocation: Allocation? = null

    override fun getConfig(): Bitmap.Config {
        return Bitmap.Config.ARGB_8888
    }

    override fun prepare() {}

    override fun release() {}

    override fun drawTo(canvas: Canvas, bitmap: Bitmap) {
        canvas.drawBitmap(bitmap, 0F, 0F, paint)
    }

    override fun destroy() {
        blurScript.destroy()
        renderScript.destroy()

        outputAllocation?.destroy()
    }

    override fun applyEffect(bitmap: Bitmap, radius: Float): Bitmap {
        val input = Allocation.createFromBitmap(renderScript, bitmap)
        if (bitmap.height != cachedHeight || bitmap.width != cachedWidth) {
            outputAllocation?.destroy()
            outputAllocation = Allocation.createTyped(renderScript, input.type)
            cachedWidth = bitmap.width
            cachedHeight = bitmap.height
        }

        blurScript.setRadius(radius)
        blurScript.setInput(input)
        blurScript.forEach(outputAllocation)
        outputAllocation?.copyTo(bitmap)

        input.destroy()

        return bitmap
    }
}
