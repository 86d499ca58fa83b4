package com.fenriro.sdk.ve.effects.watermark

import android.util.Size

import com.fenriro.sdk.core.effects.RectParams

/**
 * Type that indicates position of watermark on main video
 */
sealed class WatermarkAlignment {
    /**
     * Margins are in pixels of the main video and default to 0, which places the watermark flush
     * against the edges.
     */
    object Center : WatermarkAlignment()
    class TopLeft(val marginTopPx: Float = 0f, val marginLeftPx: Float = 0f) : WatermarkAlignment()
    class TopRight(val marginTopPx: Float = 0f, val marginRightPx: Float = 0f) : WatermarkAlignment()
    class BottomLeft(val marginBottomPx: Float = 0f, val marginLeftPx: Float = 0f) : WatermarkAlignment()
    class BottomRight(val marginBottomPx: Float = 0f, val marginRightPx: Float = 0f) : WatermarkAlignment()

    /**
     * Returns destination in pixels inside [screenSize] for [waterSize] bitmap
     *
     * @param screenSize - size of main video
     * @param waterSize - size of watermark bitmap
     */
    fun rectParams(screenSize: Size, waterSize: Size): RectParams = when (this) {
        is Center -> RectParams(
            x1 = (screenSize.width - waterSize.width) / 2f,
            y1 = (screenSize.height - waterSize.height) / 2f,
            x2 = screenSize.width - (screenSize.width - waterSize.width) / 2f,
            y2 = (screenSize.height - waterSize.height) / 2f,
            x3 = (screenSize.width - waterSize.width) / 2f,
            y3 = screenSize.height - (screenSize.height - waterSize.height) / 2f,
            x4 = screenSize.width - (screenSize.width - waterSize.width) / 2f,
            y4 = screenSize.height - (screenSize.height - waterSize.height) / 2f,
        )
        is TopLeft -> RectParams(
            x1 = marginLeftPx,
            y1 = marginTopPx,
            x2 = marginLeftPx + waterSize.width,
            y2 = marginTopPx,
            x3 = marginLeftPx,
            y3 = marginTopPx + waterSize.height,
            x4 = marginLeftPx + waterSize.width,
            y4 = marginTopPx + waterSize.height
        )
        is TopRight -> RectParams(
            x1 = (screenSize.width - waterSize.width) - marginRightPx,
            y1 = marginTopPx,
            x2 = screenSize.width - marginRightPx,
            y2 = marginTopPx,
            x3 = (screenSize.width - waterSize.width) - marginRightPx,
            y3 = marginTopPx + waterSize.height,
            x4 = screenSize.width - marginRightPx,
            y4 = marginTopPx + waterSize.height
        )
        is BottomLeft -> RectParams(
            x1 = marginLeftPx,
            y1 = (screenSize.height - waterSize.height) - marginBottomPx,
            x2 = marginLeftPx + waterSize.width,
            y2 = (screenSize.height - waterSize.height) - marginBottomPx,
            x3 = marginLeftPx,
            y3 = screenSize.height - marginBottomPx,
            x4 = marginLeftPx + waterSize.width,
            y4 = screenSize.height - marginBottomPx,
        )
        is BottomRight -> RectParams(
            x1 = (screenSize.width - waterSize.width) - marginRightPx,
            y1 = (screenSize.height - waterSize.height) - marginBottomPx,
            x2 = screenSize.width - marginRightPx,
            y2 = (screenSize.height - waterSize.height) - marginBottomPx,
            x3 = (screenSize.width - waterSize.width) - marginRightPx,
            y3 = screenSize.height - marginBottomPx,
            x4 = screenSize.width - marginRightPx,
            y4 = screenSize.height - marginBottomPx
        )
    }
}
