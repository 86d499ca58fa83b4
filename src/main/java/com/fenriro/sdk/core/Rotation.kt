/*
 * Models the four right-angle rotations and converts them to and from degrees.
 */
package com.fenriro.sdk.core

import androidx.annotation.Keep

@Keep
enum class Rotation(val angle: Int) {
    ROTATION_0(angle = 0),
    ROTATION_90(angle = 90),
    ROTATION_180(angle = 180),
    ROTATION_270(angle = 270);

    companion object {
        /**
         * Any other angle, such as -90, 45 or 360, falls back to ROTATION_0.
         */
        fun fromAngle(angle: Int): Rotation = when (angle) {
            90 -> ROTATION_90
            180 -> ROTATION_180
            270 -> ROTATION_270
            else -> ROTATION_0
        }
    }

    /**
     * Advances by 90 degrees, wrapping ROTATION_270 back to ROTATION_0.
     */
    fun rotate() = when (this) {
        ROTATION_0 -> ROTATION_90
        ROTATION_90 -> ROTATION_180
        ROTATION_180 -> ROTATION_270
        ROTATION_270 -> ROTATION_0
    }
}
