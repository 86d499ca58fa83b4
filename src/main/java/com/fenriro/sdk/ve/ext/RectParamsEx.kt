/*
 * Scales and rotates a rectangle about its center and stores its four mapped corners in the
 * RectParams.
 */
package com.fenriro.sdk.ve.ext

import android.graphics.Matrix

import com.fenriro.sdk.core.effects.RectParams

fun RectParams.setCoordinates(
    x: Float,
    y: Float,
    w: Float,
    h: Float,
    scale: Float,
    rotation: Float,
    transformationMatrix: Matrix = Matrix(),
) {
    val sa = floatArrayOf(x, y, x + w, y, x, y + h, x + w, y + h)

    // Reset so a reused matrix carries no earlier transform; the scale is applied before the
    // rotation.
    transformationMatrix.reset()
    val centerX: Float = x + w / 2
    val centerY: Float = y + h / 2
    transformationMatrix.postScale(scale, scale, centerX, centerY)
    transformationMatrix.postRotate(rotation, centerX, centerY)
    transformationMatrix.mapPoints(sa)

    this.set(sa[0], sa[1], sa[2], sa[3], sa[4], sa[5], sa[6], sa[7])
}
