package com.fenriro.sdk.ve.slideshow

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.util.Size
import kotlin.math.max
import kotlin.math.min

/**
 * Draws the slide centred on a black frame, scaled by [scaleFactor] of the two factors that fit it
 * inside the frame and make it cover the frame.
 */
abstract class BaseScaler : Scaler {

    protected abstract fun scaleFactor(insideFactor: Float, outsideFactor: Float): Float

    override fun scale(source: Bitmap, frameSize: Size): Bitmap {
        val widthFactor = frameSize.width.toFloat() / source.width
        val heightFactor = frameSize.height.toFloat() / source.height
        val factor = scaleFactor(min(widthFactor, heightFactor), max(widthFactor, heightFactor))
        val matrix = Matrix().apply {
            postScale(factor, factor)
            postTranslate((frameSize.width - source.width * factor) / 2f, (frameSize.height - source.height * factor) / 2f)
        }
        val frame = Bitmap.createBitmap(frameSize.width, frameSize.height, Bitmap.Config.ARGB_8888)
        Canvas(frame).apply {
            drawColor(Color.BLACK)
            drawBitmap(source, matrix, Paint(Paint.FILTER_BITMAP_FLAG))
        }
        return frame
    }
}

/** The whole slide is shown, with bars where the aspect ratios differ. */
class ScalerInside : BaseScaler() {
    override fun scaleFactor(insideFactor: Float, outsideFactor: Float) = insideFactor
}

/** The slide covers the frame and is cropped. */
class ScalerOutside : BaseScaler() {
    override fun scaleFactor(insideFactor: Float, outsideFactor: Float) = outsideFactor
}

/** Halfway between showing the whole slide and covering the frame. */
class ScalerBalanced : BaseScaler() {
    override fun scaleFactor(insideFactor: Float, outsideFactor: Float) = (insideFactor + outsideFactor) / 2f
}
