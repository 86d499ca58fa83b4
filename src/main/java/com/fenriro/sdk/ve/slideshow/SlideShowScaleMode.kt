package com.fenriro.sdk.ve.slideshow

/**
 * How a slide is fitted into the video frame: whole inside it, covering it, or in between.
 */
enum class SlideShowScaleMode {
    SCALE_INSIDE,
    SCALE_BALANCED,
    SCALE_OUTSIDE,
}
