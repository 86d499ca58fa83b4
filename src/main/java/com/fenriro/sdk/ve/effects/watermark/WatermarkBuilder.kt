package com.fenriro.sdk.ve.effects.watermark

/**
 * Interface that creates watermark object to add it on the video.
 */
interface WatermarkBuilder {

    /**
     * Creates new watermark object. Can return null if there
     * are no objects that can be drawn at the moment.
     *
     * @param alignment - alignment of watermark in view. Used for calculating
     * position of effect on the video.
     */
    fun buildWatermarkObject(alignment: WatermarkAlignment): WatermarkObjectDrawable?

}
