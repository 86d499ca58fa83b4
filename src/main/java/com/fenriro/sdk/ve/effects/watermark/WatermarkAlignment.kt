/*
 * Places a watermark of known size inside a video frame, measured in pixels from the top-left with
 * y growing downward. The watermark goes in the centre or in one of four corners, and each corner
 * takes margins from the two edges it touches. rectParams turns the choice into the rectangle's
 * four corner points, in the order top-left, top-right, bottom-left, bottom-right, each as an x,y
 * pair.
 */
package com.fenriro.sdk.ve.effects.watermark

import android.util.Size

import com.fenriro.sdk.core.effects.RectParams

/**
 * Type that indicates position of watermark on main video
 */
sealed class WatermarkAlignment {
    /**
     * Centres the mark with no margins. For a 1920x1080 frame and a 480x270 mark, the corners are
     * (720,405), (1200,405), (720,675) and (1200,675), and an odd size difference leaves half
     * pixels.
     */
    object Center : WatermarkAlignment()
    /**
     * Both margins default to 0, which puts the mark flush against the frame corner.
     */
    class TopLeft(val marginTopPx: Float = 0f, val marginLeftPx: Float = 0f) : WatermarkAlignment()
    /**
     * The right edge sits marginRightPx in from the frame's right side. For a 1920-wide frame, a
     * 480-wide mark and a margin of 16, x runs from 1424 to 1904.
     */
    class TopRight(val marginTopPx: Float = 0f, val marginRightPx: Float = 0f) : WatermarkAlignment()
    /**
     * The bottom edge sits marginBottomPx above the frame's bottom, and the top is that edge minus
     * the mark's height.
     */
    class BottomLeft(val marginBottomPx: Float = 0f, val marginLeftPx: Float = 0f) : WatermarkAlignment()
    /**
     * Combines the right and bottom rules, so the last corner is (width - marginRightPx, height -
     * marginBottomPx).
     */
    class BottomRight(val marginBottomPx: Float = 0f, val marginRightPx: Float = 0f) : WatermarkAlignment()

    /**
     * Returns destination in pixels inside [screenSize] for [waterSize] bitmap
     *
     * @param screenSize - size of main video
     * @param waterSize - size of watermark bitmap
     */
    fun rectParams(screenSize: Size, waterSize: Size): RectParams = when (this) {
        is Center -> RectParams(
            (screenSize.width - waterSize.width) / 2f,
            (screenSize.height - waterSize.height) / 2f,
            screenSize.width - (screenSize.width - waterSize.width) / 2f,
            (screenSize.height - waterSize.height) / 2f,
            (screenSize.width - waterSize.width) / 2f,
            screenSize.height - (screenSize.height - waterSize.height) / 2f,
            screenSize.width - (screenSize.width - waterSize.width) / 2f,
            screenSize.height - (screenSize.height - waterSize.height) / 2f,
        )
        is TopLeft -> RectParams(
            marginLeftPx,
            marginTopPx,
            marginLeftPx + waterSize.width,
            marginTopPx,
            marginLeftPx,
            marginTopPx + waterSize.height,
            marginLeftPx + waterSize.width,
            marginTopPx + waterSize.height
        )
        is TopRight -> RectParams(
            (screenSize.width - waterSize.width) - marginRightPx,
            marginTopPx,
            screenSize.width - marginRightPx,
            marginTopPx,
            (screenSize.width - waterSize.width) - marginRightPx,
            marginTopPx + waterSize.height,
            screenSize.width - marginRightPx,
            marginTopPx + waterSize.height
        )
        is BottomLeft -> RectParams(
            marginLeftPx,
            (screenSize.height - waterSize.height) - marginBottomPx,
            marginLeftPx + waterSize.width,
            (screenSize.height - waterSize.height) - marginBottomPx,
            marginLeftPx,
            screenSize.height - marginBottomPx,
            marginLeftPx + waterSize.width,
            screenSize.height - marginBottomPx,
        )
        is BottomRight -> RectParams(
            (screenSize.width - waterSize.width) - marginRightPx,
            (screenSize.height - waterSize.height) - marginBottomPx,
            screenSize.width - marginRightPx,
            (screenSize.height - waterSize.height) - marginBottomPx,
            (screenSize.width - waterSize.width) - marginRightPx,
            screenSize.height - marginBottomPx,
            screenSize.width - marginRightPx,
            screenSize.height - marginBottomPx
        )
    }
}
