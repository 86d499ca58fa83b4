package blur

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import app.blur.MediaRenderer
import app.blur.RenderNodeBlurEffect
import app.blur.RenderScriptBlurEffect

/**
 * What a BlurView blurs: the target view group drawn (under its background drawable) into a
 * scaled-down bitmap at the blur view's place, blurred by the app's renderer (app.blur) and drawn
 * behind the blur view's children. The screens name the settings differently (blurRadius/radius,
 * backgroundDrawable/frameDrawable/overlay); each pair is one value.
 */
class BlurTarget(private val blurView: View, val targetView: ViewGroup) {
    var blurEnabled: Boolean = true
        set(value) {
            field = value
            blurView.invalidate()
        }
    var blurRadius: Float = DEFAULT_RADIUS
    var backgroundDrawable: Drawable? = null

    var radius: Float
        get() = blurRadius
        set(value) { blurRadius = value }
    var frameDrawable: Drawable?
        get() = backgroundDrawable
        set(value) { backgroundDrawable = value }
    var overlay: Drawable?
        get() = backgroundDrawable
        set(value) { backgroundDrawable = value }

    private var renderer: MediaRenderer? = null
    private var bitmap: Bitmap? = null
    private var capturing = false
    private val targetLocation = IntArray(2)
    private val blurLocation = IntArray(2)
    private val preDrawListener = ViewTreeObserver.OnPreDrawListener {
        update()
        true
    }

    init {
        setAutoUpdate(true)
    }

    /** With auto update on, the blur is taken again before every frame of the target. */
    fun setAutoUpdate(autoUpdate: Boolean) {
        val observer = targetView.viewTreeObserver
        observer.removeOnPreDrawListener(preDrawListener)
        if (autoUpdate) observer.addOnPreDrawListener(preDrawListener)
    }

    /** Draws the target into the bitmap and blurs it; the blur view then shows it. */
    fun update() {
        if (!blurEnabled || capturing) return
        val width = (blurView.width / SCALE).toInt()
        val height = (blurView.height / SCALE).toInt()
        if (width <= 0 || height <= 0) return
        val renderer = renderer ?: createRenderer().also { renderer = it }
        var bitmap = bitmap
        if (bitmap == null || bitmap.width != width || bitmap.height != height) {
            bitmap = Bitmap.createBitmap(width, height, renderer.getConfig())
            this.bitmap = bitmap
        }
        val canvas = Canvas(bitmap!!)
        targetView.getLocationOnScreen(targetLocation)
        blurView.getLocationOnScreen(blurLocation)
        canvas.scale(1 / SCALE, 1 / SCALE)
        canvas.translate(
            (targetLocation[0] - blurLocation[0]).toFloat(),
            (targetLocation[1] - blurLocation[1]).toFloat()
        )
        backgroundDrawable?.draw(canvas)
        capturing = true
        try {
            targetView.draw(canvas)
        } finally {
            capturing = false
        }
        this.bitmap = renderer.applyEffect(bitmap, blurRadius)
        blurView.invalidate()
    }

    /** Called from the blur view's draw; false while the target is being captured. */
    fun draw(canvas: Canvas): Boolean {
        if (capturing) return false
        if (!blurEnabled) return true
        if (bitmap == null) update()
        val bitmap = bitmap ?: return true
        canvas.save()
        canvas.scale(blurView.width / bitmap.width.toFloat(), blurView.height / bitmap.height.toFloat())
        renderer?.drawTo(canvas, bitmap)
        canvas.restore()
        return true
    }

    fun release() {
        setAutoUpdate(false)
        renderer?.destroy()
        renderer = null
        bitmap = null
    }

    private fun createRenderer(): MediaRenderer =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            RenderNodeBlurEffect().also { it.context = blurView.context }
        } else {
            RenderScriptBlurEffect(blurView.context)
        }

    private companion object {
        const val DEFAULT_RADIUS = 16f
        const val SCALE = 6f
    }
}
