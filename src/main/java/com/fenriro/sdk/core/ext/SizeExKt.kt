/*
 * Scales a size so that it fits inside a container while keeping its aspect ratio. It first scales
 * to the container's width, then shrinks further by the height overflow if needed, and truncates
 * to whole pixels.
 */
@file:JvmName("SizeExKt")

package com.fenriro.sdk.core.ext

import android.util.Size

/**
 * return size obtained from dividing [this] size that fit inside [containerSize] container
 *
 * For example:
 *
 * this - {width: 1920, height: 1080}
 * containerSize - {width: 1280, height: 720}
 *
 * return {width: 1280, height: 720}
 */
fun Size.calculateFitSize(containerSize: Size): Size {
    // Any zero dimension would divide by zero below, so it short-circuits to 0x0.
    if (containerSize.width == 0 || containerSize.height == 0 || width == 0 || height == 0) return Size(0, 0)

    // Both branches first match the container width: 1920x1080 into 1280x720 gives a ratio of 1.5
    // and a height of 720.
    val ratio = if (width >= containerSize.width) {
        val ratio = width.toFloat() / containerSize.width

        val containerAdaptableWidth = containerSize.width
        var containerAdapterHeight = height / ratio
        // If the scaled height reaches the container height, both sides are divided by the
        // overflow, so a height of 720 in a 720 container divides by 1.0 and gives 1280x720.
        if (containerAdapterHeight >= containerSize.height) {
            val ratio = containerAdapterHeight / containerSize.height
            val containerNextWidth = containerAdaptableWidth / ratio
            val containerNextHeight = containerAdapterHeight / ratio
            containerNextWidth to containerNextHeight
        } else {
            containerAdaptableWidth to containerAdapterHeight
        }
    } else {
        // A narrower source is scaled up: 100x50 into 400x100 gives a ratio of 4 and a height of
        // 200, then the overflow of 2 yields 200x100.
        val ratio = containerSize.width.toFloat() / width

        val containerAdaptableWidth = containerSize.width
        var containerAdapterHeight = height * ratio
        if (containerAdapterHeight >= containerSize.height) {
            val ratio = containerAdapterHeight / containerSize.height
            val containerNextWidth = containerAdaptableWidth / ratio
            val containerNextHeight = containerAdapterHeight / ratio
            containerNextWidth to containerNextHeight
        } else {
            containerAdaptableWidth to containerAdapterHeight
        }
    }
    // toInt truncates, so a result can be one pixel smaller than the exact fit.
    return Size(
            ratio.first.toInt(),
            ratio.second.toInt(),
    )
}
