/*
 * Draws a horizontal strip of segment thumbnails and, for a selected segment, a frame with a
 * handle on each side. The view measures itself to totalWidth plus one selector inset, by a fixed
 * track height, and ignores the parent's measure specs. onDraw clips each segment's frames to a
 * rounded rectangle, pulled in by half the overlap at inner joins, and records the selected
 * segment's edges. It then paints the selector around those edges with the thumbnail band cut out.
 * Sizes and colors come from styled attributes with dp defaults, and the view never consumes
 * touches.
 */
package io.ixteto.lib.trimming

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Region
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import app.display.DisplayUtils

import io.ixteto.lib.R
import io.ixteto.lib.model.SegmentThumbnail

class SegmentThumbnailView(context: Context, attrs: AttributeSet?) :
    View(context, attrs, 0) {

    /**
     * Each segment's frames carry their own x coordinate and bitmap; a null or empty list draws
     * nothing.
     */
    var thumbnails: List<SegmentThumbnail>? = null
    /**
     * Read only in onMeasure, so a new value changes the size only at the next measure pass.
     */
    var totalWidth = 0f

    private val thumbnailHeight: Float
    private val overlap: Float
    private val trackHeight: Int
    private val cornerRadius: Float
    private val selectorInset: Int
    private val topOffset: Float
    private val handleWidth: Int
    private val handleHeight: Int
    private val handleGap: Int
    /**
     * The same radius for all four corners, as x and y pairs, used for each segment's clip path.
     */
    private val cornerRadii: FloatArray

    private val bitmapPaint: Paint
    private val overlayPaint: Paint
    private val handlePaint: Paint

    /**
     * The paths are reused across draws and reset before each use, so onDraw does not allocate
     * them.
     */
    private val clipPath = Path()
    private val gapPath = Path()

    init {
        // Attributes are read by index in the styleable, and the array is recycled once every
        // value has been read.
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.SegmentThumbnailView)
        thumbnailHeight =
            typedArray
                .getDimensionPixelSize(0, DEFAULT_HEIGHT)
                .toFloat()
        overlap =
            typedArray
                .getDimensionPixelSize(5, DEFAULT_OVERLAP)
                .toFloat()
        trackHeight =
            typedArray
                .getDimensionPixelSize(4, DEFAULT_TRACK_HEIGHT)
        cornerRadius =
            typedArray
                .getDimensionPixelSize(6, DEFAULT_CORNER_RADIUS)
                .toFloat()
        selectorInset =
            typedArray
                .getDimensionPixelSize(8, DEFAULT_SELECTOR_INSET)
        topOffset =
            typedArray
                .getDimensionPixelSize(7, DEFAULT_TOP_OFFSET)
                .toFloat()
        val gapColor =
            typedArray.getColor(9, Color.WHITE)
        val handleColor =
            typedArray.getColor(10, Color.GRAY)
        handleWidth =
            typedArray.getDimensionPixelSize(3, DEFAULT_HANDLE_WIDTH)
        handleHeight =
            typedArray.getDimensionPixelSize(1, DEFAULT_HANDLE_HEIGHT)
        handleGap =
            typedArray.getDimensionPixelSize(2, DEFAULT_HANDLE_GAP)
        typedArray.recycle()

        cornerRadii = floatArrayOf(
            cornerRadius, cornerRadius,
            cornerRadius, cornerRadius,
            cornerRadius, cornerRadius,
            cornerRadius, cornerRadius
        )

        bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        bitmapPaint.isFilterBitmap = true

        overlayPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        overlayPaint.color = gapColor

        handlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        handlePaint.color = handleColor
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width is totalWidth plus one selectorInset, e.g. 1000 and 8 give 1008; height is always
        // trackHeight.
        setMeasuredDimension(totalWidth.toInt() + selectorInset, trackHeight)
    }

    /**
     * Returning false leaves every touch to other views.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return false
    }

    override fun onDraw(canvas: Canvas) {
        val thumbnails = thumbnails
        if (thumbnails.isNullOrEmpty()) return

        // These are collected during the loop so the selector is drawn after, and on top of, all
        // segments; if several are selected, the last one wins.
        var selected = false
        var selectedStart = 0f
        var selectedEnd = 0f

        thumbnails.forEachIndexed { index, thumbnail ->
            canvas.save()

            // A segment with no frames is skipped after restoring the canvas, so later segments
            // and the selection are still drawn.
            val lastFrame = thumbnail.frames.lastOrNull() ?: run {
                canvas.restore()
                return@forEachIndexed
            }
            // Inner edges are pulled in by half the overlap so neighboring segments leave a gap,
            // while the outer edges of the first and last segments stay flush; a middle segment
            // whose last frame starts at 100 with width 50 and overlap 4 ends at 148.
            val isLast = index == thumbnails.lastIndex
            val right = if (!isLast && thumbnails.lastIndex != 0) {
                lastFrame.coordinate + lastFrame.width - overlap / 2
            } else {
                lastFrame.coordinate + lastFrame.width
            }
            val left = if (index != 0) {
                thumbnail.frames.first().coordinate + overlap / 2
            } else {
                thumbnail.frames.first().coordinate
            }

            if (thumbnail.selected) {
                selected = true
                selectedStart = left
                selectedEnd = right
            }

            clipPath.reset()
            // The clip spans the view's full height, while the bitmaps below are centered in
            // thumbnailHeight and shifted down by topOffset.
            clipPath.addRoundRect(left, 0f, right, height.toFloat(), cornerRadii, Path.Direction.CW)
            canvas.clipPath(clipPath)
            thumbnail.frames.forEach { frame ->
                val top = (thumbnailHeight - frame.bitmap.height) / 2f + topOffset
                canvas.drawBitmap(frame.bitmap, frame.coordinate, top, bitmapPaint)
            }
            canvas.restore()
        }

        if (selected) {
            canvas.save()

            gapPath.reset()
            val gapPadding = topOffset
            // The cut-out covers only the thumbnail band of the selection, so the selector color
            // shows above and below the selected frames and in the insets beside them.
            gapPath.addRect(selectedStart, gapPadding, selectedEnd, thumbnailHeight + gapPadding, Path.Direction.CW)
            // clipOutPath is used from API 26, and older versions use the equivalent difference
            // clip.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                canvas.clipOutPath(gapPath)
            } else {
                canvas.clipPath(gapPath, Region.Op.DIFFERENCE)
            }

            // The selector reaches selectorInset past each side of the selection and spans the
            // full view height.
            canvas.drawRoundRect(selectedStart - selectorInset, 0f, selectedEnd + selectorInset, height.toFloat(), cornerRadius, cornerRadius, overlayPaint)

            // Handles are centered vertically, and the start handle sits handleGap inside the left
            // edge of the inset.
            val handleTop = (height - handleHeight) / 2f
            canvas.drawRoundRect(selectedStart - selectorInset + handleGap, handleTop, selectedStart - selectorInset + handleGap + handleWidth, handleTop + handleHeight, cornerRadius, cornerRadius, handlePaint)

            // The end handle sits inside the right inset, handleGap from its outer edge.
            canvas.drawRoundRect(selectedEnd + selectorInset - handleGap - handleWidth, handleTop, selectedEnd + selectorInset - handleGap, handleTop + handleHeight, cornerRadius, cornerRadius, handlePaint)

            canvas.restore()
        }
    }

    companion object {
        private val DEFAULT_HEIGHT = DisplayUtils.dpToPx(36)
        private val DEFAULT_OVERLAP = DisplayUtils.dpToPx(4)
        private val DEFAULT_TRACK_HEIGHT = DisplayUtils.dpToPx(40)
        private val DEFAULT_CORNER_RADIUS = DisplayUtils.dpToPx(4)
        private val DEFAULT_SELECTOR_INSET = DisplayUtils.dpToPx(8)
        private val DEFAULT_TOP_OFFSET = DisplayUtils.dpToPx(4)
        private val DEFAULT_HANDLE_WIDTH = DisplayUtils.dpToPx(3)
        private val DEFAULT_HANDLE_HEIGHT = DisplayUtils.dpToPx(11)
        private val DEFAULT_HANDLE_GAP = DisplayUtils.dpToPx(2)
    }
}
